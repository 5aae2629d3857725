/*
 * Moves a WebView into a new FrameLayout container, clearing its background and forcing it visible
 * first.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

internal class WebViewFrameLayoutWrapper {

    /**
     * Detaches [webView] from its current parent and wraps it in a [FrameLayout]
     * with common settings applied.
     */
    fun wrapInFrameLayout(context: Context, webView: WebView): FrameLayout {
        (webView.parent as? ViewGroup)?.removeView(webView)
        // A transparent background lets whatever sits behind the container show through areas the
        // page leaves unpainted.
        webView.setBackgroundColor(Color.TRANSPARENT)

        webView.visibility = View.VISIBLE

        return FrameLayout(context).apply {
            // MATCH_PARENT in both directions makes the WebView fill the container; addView would
            // throw if the earlier detach had left the WebView with a parent.
            addView(
                webView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }
}
