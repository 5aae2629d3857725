package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;


import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RendererHandler;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ScreenBodies;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Stands in for the renderer kit's web-view composables (not in the tree), with the signatures
 * WebViewContent and WebViewInitializer call: createView hands the web view to its host (detached
 * from an old parent, the state's waiting markup loaded, published on the root flow); renderWebView
 * shows it through AndroidView on the background colour unless the page failed.
 */
public final class WebViewComposables {
    private WebViewComposables() {}

    @SuppressWarnings("unchecked")
    public static View createView(StateHolder stateHolder, WebView webView, int webViewIndex, MutableStateFlow rootFlow,
                                  Function1 requestEvaluator, RendererHandler logger, RequestExecutor requestExecutor,
                                  Context context) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        String content = stateHolder.getContent();
        if (content != null) {
            webView.loadData(content, stateHolder.getMimeType(), stateHolder.getEncoding());
            stateHolder.setContent(null);
        }
        rootFlow.setValue(webView);
        return webView;
    }

    public static Object renderWebView(WebView webView, int webViewIndex, MutableState pageState, Function1 requestEvaluator,
                                       RequestExecutor requestExecutor, Modifier modifier, long color, ClientCallback client,
                                       RendererHandler logger, float promise, boolean isError, Flow errorFlow, int maxWidth,
                                       int maxHeight, int layoutDirection, Composer composer, int changed) {
        if (!isError) {
            ScreenBodies.WebViewBody(webView, modifier, color, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
