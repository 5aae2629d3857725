/*
 * Composes an HTML VAST resource by fetching its already registered AdWebView from the shared
 * registry and handing it, with the caller's modifier, to WebViewContent.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdWebViewRegistry
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Resource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.WebViewContent

@Composable
internal fun VastResourceHtml(htmlResource: Resource.Html, modifier: Modifier = Modifier) {
    // Looks up the web view registered in the repository under this resource's id
    val webView = remember { AdWebViewRegistry.registry.get(htmlResource.webViewId) as? AdWebView }
    // A missing entry or a non-AdWebView value gives null, so nothing is composed.
    if (webView != null) {
        WebViewContent(webView, modifier, null)
    }
}
