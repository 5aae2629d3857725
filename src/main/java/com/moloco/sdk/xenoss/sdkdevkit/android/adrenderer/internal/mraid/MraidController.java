/*
 * Declares a WebView-backed MRAID controller on top of RendererBase. It covers attaching to a
 * parent message with a URL and loading HTML. It also exposes ready, error and event flows, pushes
 * placement, visibility, supported features and inline buttons, handles commands, and can be
 * released.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import android.webkit.WebView;

import com.moloco.sdk.internal.Outcome;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RendererBase;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.RenderError;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface MraidController extends RendererBase {
    void attach(@NotNull MraidMessage parent, @NotNull String url);

    /**
     * Kotlin's suspend-function shape as seen from Java: the caller passes a Continuation, and the
     * Object returned is either the Outcome itself or the coroutine suspension marker.
     */
    @Nullable
    Object load(@NotNull String html, @NotNull Continuation<? super Outcome<LoadSuccess, RenderError>> continuation);

    @NotNull
    StateFlow<Boolean> readyState();

    void setState(@NotNull Placement placementType);

    @NotNull
    WebView getWebView();

    void handle(@NotNull Command command);

    @NotNull
    SharedFlow<MraidMessage> events();

    @NotNull
    StateFlow<RenderError> errors();

    void setVisible(boolean visible);

    void setSupports(boolean sms, boolean tel, boolean calendar, boolean storePicture, boolean inlineVideo);

    void setButtons(@NotNull InlineButtons buttons);

    void release();
}
