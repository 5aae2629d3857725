/*
 * Hands out a fresh DefaultAsyncStringProvider on every call, typed as the AsyncStringProvider
 * interface, and defines a buffer-size constant.
 */
package com.moloco.sdk.internal.publisher;

import org.jetbrains.annotations.NotNull;

public final class AsyncStringProviderFactory {
   public static final int DEFAULT_BUFFER_SIZE = 2048;

   @NotNull
   public static final AsyncStringProvider createStringProvider() {
      return new DefaultAsyncStringProvider();
   }
}
