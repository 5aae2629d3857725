/*
 * Turns Int, Long and numeric strings into Float; other values go through their toString text, and
 * text that fails to parse gives null.
 */
package io.bidmachine.util.conversion

class FloatConverter : BaseValueConverter<Float>() {

    override fun fromObject(value: Any): Float? {
        return when (value) {
            is Int -> value.toFloat()
            is Long -> value.toFloat()
            is String -> fromString(value)
            else -> fromString(value.toString())
        }
    }

    override fun fromString(value: String): Float? {
        return runCatching {
            value.toFloat()
        }.getOrNull()
    }

}
