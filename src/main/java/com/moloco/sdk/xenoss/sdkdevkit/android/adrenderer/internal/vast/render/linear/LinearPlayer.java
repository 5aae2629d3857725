/*
 * Combines the linear controller with disposal and adds the current position, an event flow, a
 * playing-state flow and a release call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Disposable;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface LinearPlayer extends LinearController, Disposable {
    /**
     * Returns an int, while the inherited position flow carries Long values, so a caller mixing
     * the two must convert.
     */
    int getPosition();
    @NotNull
    Flow<LinearEvent> getEvents();
    @NotNull
    StateFlow<Boolean> isPlaying();
    void release();
}
