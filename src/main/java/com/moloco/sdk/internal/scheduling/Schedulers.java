/*
 * Builds and returns a new DefaultDispatcherProvider on every call, without caching it.
 */
package com.moloco.sdk.internal.scheduling;

import org.jetbrains.annotations.NotNull;

public final class Schedulers {
   @NotNull
   public static final DispatcherProvider getDispatchers() {
      return new DefaultDispatcherProvider();
   }
}
