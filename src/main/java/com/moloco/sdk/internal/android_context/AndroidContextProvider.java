package com.moloco.sdk.internal.android_context;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AndroidContextProvider {
   // Applies the default argument (no context) when bit 1 of the mask is set.
   public static android.content.Context getContext$default(android.content.Context context, int mask, Object marker) {
      // Bit 1 marks the argument as omitted, so any passed context is dropped and only the held
      // one is read.
      if ((mask & 1) != 0) {
         context = null;
      }

      return getContext(context);
   }

   // Stores the given context, if any, and returns the held application context.
   @NotNull
   public static final android.content.Context getContext(@Nullable android.content.Context context) {
      // A null context leaves the held one unchanged.
      if (context != null) {
         AppContextHolder.INSTANCE.setAppContext(context);
      }

      return AppContextHolder.INSTANCE.getAppContext();
   }
}
