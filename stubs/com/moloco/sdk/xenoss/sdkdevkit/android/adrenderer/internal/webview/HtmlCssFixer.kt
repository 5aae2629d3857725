package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

/**
 * Stands in for the renderer kit's CSS fixer (not in the tree) that BaseWebView holds (no member
 * of it is called).
 */
class HtmlCssFixer
