package com.moloco.sdk.xenoss.sdkdevkit.android.core

/**
 * Stands in for the renderer kit's core (not in the tree): the user-agent supplier it holds, the
 * tree's own WebBrowserUserAgentService.
 */
class Core internal constructor(val userAgent: StringSupplier)

private val core by lazy { Core(WebBrowserUserAgentService()) }

fun defaultCore(): Core = core
