/*
 * Converts any Number with toInt, which truncates, so 3.9 gives 3; parses strings strictly;
 * returns null for other types.
 */
package io.bidmachine.util.conversion

class IntConverter : BaseValueConverter<Int>() {

    override fun fromObject(value: Any): Int? {
        return when (value) {
            is Number -> value.toInt()
            is String -> fromString(value)
            else -> null
        }
    }

    override fun fromString(value: String): Int? {
        return runCatching {
            // Only whole decimal text parses, so "3.9" or "abc" throws, and runCatching turns that
            // into null.
            Integer.parseInt(value)
        }.getOrNull()
    }

}
