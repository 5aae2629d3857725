/*
 * Wraps a possibly null AdShowListener in a new DelegatingAdShowListener, so the caller gets a
 * non-null listener back.
 */
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.publisher.AdShowListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdShowListeners {
   @NotNull
   public static final AdShowListener wrap(@Nullable AdShowListener listener) {
      return new DelegatingAdShowListener(listener);
   }
}
