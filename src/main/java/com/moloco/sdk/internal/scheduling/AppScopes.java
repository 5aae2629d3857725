/*
 * Provides two app-wide coroutine scopes, one on the IO dispatcher and one on the default
 * dispatcher. Both are created once at class load and shared through a singleton INSTANCE.
 */
package com.moloco.sdk.internal.scheduling;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 0
)
public final class AppScopes {
   @NotNull
   public static final AppScopes INSTANCE = new AppScopes();
   /**
    * CoroutineScope() adds a plain Job because the dispatcher has none. One failing child launched
    * here therefore cancels the whole scope, and later launches in it never start.
    */
   @NotNull
   public static final CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Schedulers.getDispatchers().getIo());
   @NotNull
   public static final CoroutineScope defaultScope = CoroutineScopeKt.CoroutineScope(Schedulers.getDispatchers().getDefault());

   @NotNull
   public final CoroutineScope getIoScope() {
      return ioScope;
   }

   @NotNull
   public final CoroutineScope getDefaultScope() {
      return defaultScope;
   }
}
