/*
 * Captures the inputs needed to create a web view and defers the work to
 * WebViewComposables.createView until a Context is supplied. It shares the same web view, index,
 * request evaluator, logger and executor types as WebViewContent, while adding a state holder and
 * a root MutableStateFlow.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.RequestExecutor;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.StateHolder;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RendererHandler;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Implements the raw Function1, so it fits any one-argument factory that receives a Context as
 * Object.
 */
public final class WebViewInitializer implements Function1 {
    public final StateHolder stateHolder;
    public final WebView webView;
    public final int webViewIndex;
    public final MutableStateFlow rootFlow;
    public final Function1 requestEvaluator;
    public final RendererHandler logger;
    public final RequestExecutor requestExecutor;

    /**
     * Keeps references rather than copies, so the state holder and root flow stay shared with
     * whoever built this object.
     */
    public WebViewInitializer(StateHolder stateHolder, WebView webView, int webViewIndex, 
        MutableStateFlow rootFlow, Function1 requestEvaluator, RendererHandler logger, 
        RequestExecutor requestExecutor) {
        this.stateHolder = stateHolder;
        this.webView = webView;
        this.webViewIndex = webViewIndex;
        this.rootFlow = rootFlow;
        this.requestEvaluator = requestEvaluator;
        this.logger = logger;
        this.requestExecutor = requestExecutor;
    }

    @Override
    public final Object invoke(Object context) {
        // Casts the argument to Context, so anything else throws ClassCastException.
        return WebViewComposables.createView(stateHolder, webView, webViewIndex, rootFlow, requestEvaluator, logger, requestExecutor, (Context) context);
    }
}
