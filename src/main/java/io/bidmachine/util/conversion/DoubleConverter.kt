/*
 * Turns Int, Long and numeric strings into Double; other values go through their toString text,
 * and text that fails to parse gives null.
 */
package io.bidmachine.util.conversion

class DoubleConverter : BaseValueConverter<Double>() {


    override fun fromObject(value: Any): Double? {
        return when (value) {
            is Int -> value.toDouble()
            is Long -> value.toDouble()
            is String -> fromString(value)
            else -> fromString(value.toString())
        }
    }

    override fun fromString(value: String): Double? {
        return runCatching {
            value.toDouble()
        }.getOrNull()
    }

}
