/*
 * Exposes one shared coroutine context for bid-token work. It is captured once at class load from
 * the IO dispatcher of a freshly built dispatcher provider.
 */
package com.moloco.sdk.internal.bidtoken;

import com.moloco.sdk.internal.scheduling.Schedulers;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class BidTokenDispatchers {
   @NotNull
   public static final CoroutineContext ioContext;

   public static final CoroutineContext getIoContext() {
      return ioContext;
   }

   static {
      ioContext = Schedulers.getDispatchers().getIo();
   }
}
