package io.bidmachine.util.conversion

class LongConverter : ValueConverter<Long>() {

    override fun convertValue(value: Any): Long? {
        return when (value) {
            is Number -> value.toLong()
            is String -> convertFromString(value)
            else -> null
        }
    }

    override fun convertString(value: String): Long? {
        return runCatching {
            // Text such as "3.9" fails to parse and gives null.
            value.toLong()
        }.getOrNull()
    }

}
