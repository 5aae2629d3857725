/*
 * Contract for sending errors out, either as a name and message with an ErrorInfo or as a raw
 * Throwable.
 */
package com.moloco.sdk.internal.error.api;

import com.moloco.sdk.internal.error.ErrorInfo;

import org.jetbrains.annotations.NotNull;

public interface ErrorApi {
   void reportError(@NotNull String name, @NotNull String message, @NotNull ErrorInfo errorInfo);

   void reportThrowable(@NotNull Throwable throwable);
}
