package io.bidmachine.util.conversion

class BooleanConverter : ValueConverter<Boolean>() {

    /**
     * Types other than Boolean and String give null, not false.
     */
    override fun convertValue(value: Any): Boolean? {
        return when (value) {
            is Boolean -> value
            is String -> convertString(value)
            else -> null
        }
    }

    /**
     * Only "true", in any case, gives true. All other text gives false.
     */
    override fun convertString(value: String): Boolean {
        return value.toBoolean()
    }

}
