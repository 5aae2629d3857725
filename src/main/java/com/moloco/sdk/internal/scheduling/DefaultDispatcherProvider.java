/*
 * Implements DispatcherProvider by returning the global kotlinx.coroutines dispatchers, so every
 * instance hands back the same shared dispatchers.
 */
package com.moloco.sdk.internal.scheduling;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class DefaultDispatcherProvider implements DispatcherProvider {
   @Override
   @NotNull
   public CoroutineDispatcher getDefault() {
      return Dispatchers.getDefault();
   }

   @Override
   @NotNull
   public CoroutineDispatcher getIo() {
      return Dispatchers.getIO();
   }

   @Override
   @NotNull
   public CoroutineDispatcher getMain() {
      return Dispatchers.getMain();
   }

   @Override
   @NotNull
   public CoroutineDispatcher getMainImmediate() {
      // The immediate variant runs a block in place when the caller is already on the main thread,
      // instead of posting it again.
      return Dispatchers.getMain().getImmediate();
   }

   @Override
   @NotNull
   public CoroutineDispatcher getUnconfined() {
      // Unconfined starts work on the calling thread and resumes on whichever thread the
      // suspension ends on.
      return Dispatchers.getUnconfined();
   }
}
