package io.bidmachine.util

/**
 * Wraps an error message; a throwable without a message becomes "Empty throwable".
 */
class ErrorMessage(message: String) {
    val text: String = message

    constructor(throwable: Throwable) : this(throwable.message ?: "Empty throwable")
    /**
     * toString gives the bare text, with no class name added.
     */
    override fun toString(): String = text
}
