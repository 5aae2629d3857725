/*
 * Declares two suspending callbacks, onStart and onStop, each taking a coroutine continuation and
 * completing with Unit.
 */
package com.moloco.sdk.acm.eventprocessing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppLifecycleObserver {
    
    /**
     * Seen from Java, a suspend function may return a suspension marker instead of a result, hence
     * the nullable Object return.
     */
    @Nullable
    public java.lang.Object onStart(@NotNull
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    @Nullable
    public java.lang.Object onStop(@NotNull
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
}
