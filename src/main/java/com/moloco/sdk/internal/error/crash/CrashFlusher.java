/*
 * Suspending contract with one operation that flushes crashes and completes with Unit, so it
 * carries no result.
 */
package com.moloco.sdk.internal.error.crash;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CrashFlusher {
   @Nullable
   Object flushCrashes(@NotNull Continuation<? super Unit> continuation);
}
