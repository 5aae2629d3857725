package io.bidmachine.util.conversion

class FloatConverter : ValueConverter<Float>() {

    /**
     * Other types, such as Double, are parsed from their toString text.
     */
    override fun convertValue(value: Any): Float? {
        return when (value) {
            is Int -> value.toFloat()
            is Long -> value.toFloat()
            is String -> convertFromString(value)
            else -> convertString(value.toString())
        }
    }

    override fun convertString(value: String): Float? {
        return runCatching {
            // Unparseable text gives null instead of throwing.
            value.toFloat()
        }.getOrNull()
    }

}
