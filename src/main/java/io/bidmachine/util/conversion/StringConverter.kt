package io.bidmachine.util.conversion

class StringConverter : ValueConverter<String>() {

    /**
     * Any value is accepted through toString, so this never returns null.
     */
    override fun convertValue(value: Any): String {
        return value.toString()
    }

    override fun convertString(value: String): String {
        return value
    }

}
