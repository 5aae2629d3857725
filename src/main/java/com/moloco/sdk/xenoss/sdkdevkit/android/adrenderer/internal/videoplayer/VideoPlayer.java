/*
 * Declares a video player that exposes its view, a settable source, mute control, and play, pause
 * and seek calls. It also reports readiness, playing state, playback state and errors through
 * state flows, and it can be disposed.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer;

import android.view.View;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Disposable;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.RenderError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoPlayer extends Disposable {
    boolean isReady();
    /**
     * Nullable, so layout code must handle a player that has no view to attach.
     */
    @Nullable
    View getView();
    @Nullable
    Object awaitPrepared(@NotNull Continuation<? super Unit> $completion);
    /**
     * Accepts null, and getSource is nullable too, so a player may have no source set.
     */
    void setSource(@Nullable String source);
    void setMuted(boolean muted);
    @NotNull
    StateFlow<RenderError> getErrorFlow();
    @NotNull
    StateFlow<PlayingState> isPlaying();
    @Nullable
    String getSource();

    @NotNull
    StateFlow<PlaybackState> getStateFlow();
    void pause();
    void play();
    /**
     * Takes a long position while LinearPlayer reports an int position, so values passed between
     * them need conversion.
     */
    void seekTo(long position);
}
