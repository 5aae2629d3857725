/*
 * Integer codes for native ad types, plus a singleton INSTANCE. TYPE_NONE is 0, and TYPE_0 through
 * TYPE_6 take the values 1 through 7.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 1
)
public final class NativeAdType {
   public static final int TYPE_NONE = 0;
   /**
    * Each code is one above the digit in its name, so code 3 is TYPE_2; keep this offset when
    * adding a type.
    */
   public static final int TYPE_0 = 1;
   public static final int TYPE_1 = 2;
   public static final int TYPE_2 = 3;
   public static final int TYPE_3 = 4;
   public static final int TYPE_4 = 5;
   public static final int TYPE_5 = 6;
   public static final int TYPE_6 = 7;
   @NotNull
   public static final NativeAdType INSTANCE = new NativeAdType();
}
