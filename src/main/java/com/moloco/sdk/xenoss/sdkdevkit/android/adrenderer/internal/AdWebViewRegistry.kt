package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

/**
 * Keeps web views by their hash code so they can be looked up by id later.
 */
object AdWebViewRegistry {
    val registry = mutableMapOf<Int, AdWebView>()

    fun register(wv: AdWebView): Int {
        val hashCode = wv.hashCode()
        registry[hashCode] = wv
        return hashCode
    }

    fun remove(hashCode: Int) {
        registry.remove(hashCode)
    }

    /**
     * Returns null when no view is registered under this id or the stored view is not a T.
     */
    inline fun <reified T> get(hashCode: Int): T? {
        return registry[hashCode] as? T
    }
}
