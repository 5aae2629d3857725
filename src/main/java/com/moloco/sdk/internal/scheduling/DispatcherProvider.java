/*
 * Abstraction naming five coroutine contexts (default, IO, main, main-immediate and unconfined),
 * so callers depend on this interface rather than on global dispatchers.
 */
package com.moloco.sdk.internal.scheduling;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface DispatcherProvider {
   @NotNull
   CoroutineContext getDefault();

   @NotNull
   CoroutineContext getIo();

   @NotNull
   CoroutineContext getMain();

   @NotNull
   CoroutineContext getMainImmediate();

   @NotNull
   CoroutineContext getUnconfined();
}
