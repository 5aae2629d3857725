package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

/**
 * Stands in for the renderer kit's CSS fixer (not in the tree) that BaseWebView holds: wraps
 * markup so that the creative fills the web view without margins.
 */
class HtmlCssFixer {
    fun fix(html: String): String =
        "<style>html,body{margin:0;padding:0;width:100%;height:100%;}</style>$html"
}
