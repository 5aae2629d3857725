/*
 * Reads Booleans as they are and parses strings with toBoolean, so only "true" in any letter case
 * gives true; any other type gives null.
 */
package io.bidmachine.util.conversion

class BooleanConverter : BaseValueConverter<Boolean>() {

    override fun fromObject(value: Any): Boolean? {
        return when (value) {
            is Boolean -> value
            is String -> fromString(value)
            else -> null
        }
    }

    override fun fromString(value: String): Boolean {
        return value.toBoolean()
    }

}
