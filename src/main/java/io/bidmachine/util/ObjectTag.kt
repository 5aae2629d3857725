package io.bidmachine.util

class ObjectTag(private val name: String) {

    /**
     * Built on first toString and then cached. The identity is of this tag.
     */
    private val description by lazy {
        "$name @${ObjectUtils.identityOf(this)}"
    }

    override fun toString(): String = description

}
