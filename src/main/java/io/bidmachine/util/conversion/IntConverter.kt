package io.bidmachine.util.conversion

class IntConverter : ValueConverter<Int>() {

    override fun convertValue(value: Any): Int? {
        return when (value) {
            is Number -> value.toInt()
            is String -> convertFromString(value)
            else -> null
        }
    }

    override fun convertString(value: String): Int? {
        return runCatching {
            // Decimal or out-of-range text gives null rather than throwing.
            Integer.parseInt(value)
        }.getOrNull()
    }

}
