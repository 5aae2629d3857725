/*
 * Declares the control surface for linear playback, mixing playback, render and UI roles with
 * listener and error-handler wiring, lifecycle calls (start, reset, replay, finish), mute and loop
 * switches, and observable position and buffering state.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.RenderError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.UiComponent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackComponent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderComponent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ValueHolder;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface LinearController extends PlaybackComponent, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Renderable, RenderComponent, UiComponent {
    /**
     * Receives a PlaybackState object as the listener, the same type VideoPlayer exposes through
     * its state flow.
     */
    void setListener(@NotNull PlaybackState listener);
    void setErrorHandler(@NotNull RenderError errorHandler);
    void reset();
    void replay();
    @NotNull
    String getPlayerId();
    boolean isCompleted();
    @NotNull
    StateFlow<ValueHolder<Long>> getPositionFlow();
    void start();
    void setMuted(boolean muted);
    void setLooping(boolean loop);
    void finish();
    @NotNull
    StateFlow<Boolean> isBuffering();
}
