package com.moloco.sdk.xenoss.sdkdevkit.android.core

/**
 * Stands in for the renderer kit's default string supplier (not in the tree): the browser user
 * agent, read through the tree's WebBrowserUserAgentService.
 */
class DefaultStringSupplier : StringSupplier {
    private val userAgent = WebBrowserUserAgentService()
    override fun invoke(): String = userAgent()
}
