/*
 * A WebView base created on the application context that holds an HtmlCssFixer and detaches itself
 * from its parent on destroy.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.HtmlCssFixer

internal open class BaseWebView(context: Context) : WebView(context.applicationContext) {
    val htmlCssFixer: HtmlCssFixer = HtmlCssFixer()

    /**
     * The parent and children are removed before super.destroy() runs.
     */
    override fun destroy() {
        (parent as? ViewGroup)?.removeView(this)
        removeAllViews()
        super.destroy()
    }
}
