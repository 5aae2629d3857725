/*
 * Suspending contract that turns a TimerState and an optional reason into a TimerState.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TimerUpdater {

    /**
     * Returns the TimerState directly or the coroutine suspension marker, resuming the
     * continuation later.
     */
    @Nullable
    Object update(
            @NotNull TimerState timer,
            @Nullable String reason,
            @NotNull Continuation<? super TimerState> continuation
    );

}
