/*
 * Turns any object into its toString text and returns strings unchanged.
 */
package io.bidmachine.util.conversion

class StringConverter : BaseValueConverter<String>() {

    override fun fromObject(value: Any): String {
        return value.toString()
    }

    override fun fromString(value: String): String {
        return value
    }

}
