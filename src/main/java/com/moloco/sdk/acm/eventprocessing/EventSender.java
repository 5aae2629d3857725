package com.moloco.sdk.acm.eventprocessing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sends events, or events for given settings.
 */
public interface EventSender {
    
    /**
     * Sends the given events.
     */
    @Nullable
    public java.lang.Object send(@NotNull
    com.moloco.sdk.acm.EventData events, @NotNull
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
    
    /**
     * Sends events for the given settings.
     */
    @Nullable
    public java.lang.Object sendWithSettings(@NotNull
    com.moloco.sdk.acm.EventSettings settings, @NotNull
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
}
