/*
 * Holds a name and builds its description once, on first use, via CoreUtils.toIdentityString from
 * the name and this instance; toString returns that cached text.
 */
package io.bidmachine.util

import io.bidmachine.core.CoreUtils

class ObjectTag(private val name: String) {

    private val description by lazy {
        CoreUtils.toIdentityString(name, this)
    }

    override fun toString(): String = description

}
