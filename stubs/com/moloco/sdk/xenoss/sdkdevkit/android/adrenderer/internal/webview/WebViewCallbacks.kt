package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

/*
 * Stand in for the renderer kit's web-view callback types (not in the tree; the compiled
 * WebViewContent and WebViewInitializer name them in a truncated package, callbacks): the page
 * state (markup waiting to be loaded, its MIME type and encoding), the request executor and the
 * client callback.
 */

class StateHolder(
    @Volatile var content: String? = null,
    val mimeType: String = "text/html",
    val encoding: String = "base64",
)

fun interface RequestExecutor {
    fun execute(url: String)
}

interface ClientCallback
