package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.Outcome;
import com.moloco.sdk.internal.ortb.model.OrtbResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrtbClient {
   /**
    * Suspending; failures come back as the Exception side of the Outcome.
    */
   @Nullable
   Object sendRequest(@NotNull String request, @NotNull Continuation<? super Outcome<OrtbResponse, Exception>> continuation);
}
