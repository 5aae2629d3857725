/*
 * Captures every input needed to render a web view and later hands them to
 * WebViewComposables.renderWebView. The object is used where a two-argument function taking a
 * composer and a change flag is expected. Each field is final, so every call renders with the same
 * captured inputs.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.jvm.functions.Function2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.ClientCallback;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.RequestExecutor;
import kotlin.jvm.functions.Function1;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RendererHandler;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the raw Function2, so callers pass untyped arguments and invoke must cast them.
 */
public final class WebViewContent implements Function2 {
    public final WebView webView;
    public final int webViewIndex;
    public final MutableState pageState;
    public final Function1 requestEvaluator;
    public final RequestExecutor requestExecutor;
    public final Modifier modifier;
    public final long color;
    public final ClientCallback client;
    public final RendererHandler logger;
    public final float promise;
    public final boolean isError;
    public final Flow errorFlow;
    public final int maxWidth;
    public final int maxHeight;
    public final int layoutDirection;

    /**
     * Stores each argument as given, with no null checks or copies, so a mutable object passed in,
     * such as the MutableState, stays shared with the caller.
     */
    public WebViewContent(WebView webView, int webViewIndex, MutableState pageState, 
        Function1 requestEvaluator, RequestExecutor requestExecutor, Modifier modifier, 
        long color, ClientCallback client, RendererHandler logger, float promise, 
        boolean isError, Flow errorFlow, int maxWidth, int maxHeight, 
        int layoutDirection) {
        this.webView = webView;
        this.webViewIndex = webViewIndex;
        this.pageState = pageState;
        this.requestEvaluator = requestEvaluator;
        this.requestExecutor = requestExecutor;
        this.modifier = modifier;
        this.color = color;
        this.client = client;
        this.logger = logger;
        this.promise = promise;
        this.isError = isError;
        this.errorFlow = errorFlow;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casts the composer to Composer and the flag to Integer, so arguments of any other type
        // throw ClassCastException before rendering starts.
        return WebViewComposables.renderWebView(webView, webViewIndex, pageState, requestEvaluator, requestExecutor, modifier, color, client, logger, promise, isError, errorFlow, maxWidth, maxHeight, layoutDirection, (Composer) composer, (Integer) changed);
    }
}
