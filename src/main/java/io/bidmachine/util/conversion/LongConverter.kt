/*
 * Converts any Number with toLong, which truncates, so 7.8 gives 7; parses strings as whole
 * numbers; returns null for other types.
 */
package io.bidmachine.util.conversion

class LongConverter : BaseValueConverter<Long>() {

    override fun fromObject(value: Any): Long? {
        return when (value) {
            is Number -> value.toLong()
            is String -> fromString(value)
            else -> null
        }
    }

    override fun fromString(value: String): Long? {
        return runCatching {
            // Text such as "7.8", or a value beyond the Long range, throws, and the caller gets
            // null.
            value.toLong()
        }.getOrNull()
    }

}
