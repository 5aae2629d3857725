package com.moloco.sdk.acm.services;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An interface for a service initializer.
 */
public interface ServiceInitializer {
    
    /**
     * Initializes the service.
     */
    @Nullable
    public java.lang.Object initialize(@NotNull
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
}
