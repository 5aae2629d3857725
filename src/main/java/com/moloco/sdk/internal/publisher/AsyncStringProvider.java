/*
 * Suspending contract that turns a source string into a loaded string, delivered through the
 * continuation.
 */
package com.moloco.sdk.internal.publisher;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AsyncStringProvider {
   @Nullable
   Object loadString(@NotNull String source, @NotNull Continuation<? super String> continuation);
}
