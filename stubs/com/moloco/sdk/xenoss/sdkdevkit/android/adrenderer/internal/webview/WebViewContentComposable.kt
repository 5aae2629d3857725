package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.WebViewBody

/**
 * Stands in for the renderer kit's WebViewContent composable (not in the tree; the tree's
 * WebViewContent.java is its compiled render lambda): shows the web view through AndroidView on a
 * transparent background.
 */
@Composable
fun WebViewContent(webView: WebView, modifier: Modifier, client: ClientCallback?) {
    WebViewBody(webView, modifier, 0L)
}
