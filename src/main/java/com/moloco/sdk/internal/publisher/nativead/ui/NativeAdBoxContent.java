/*
 * Takes one composable box-content lambda from NativeAdComposables.Factory at class load, caches
 * it in a static field and returns that same lambda from the getter.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

import org.jetbrains.annotations.NotNull;

public final class NativeAdBoxContent {
   @NotNull
   public static final Function5<BoxScope, Boolean, Function0<Unit>, Composer, Integer, Unit> BOX_CONTENT = NativeAdComposables.Factory.getBoxContent();

   @NotNull
   public static final Function5<BoxScope, Boolean, Function0<Unit>, Composer, Integer, Unit> getBoxContent() {
      return BOX_CONTENT;
   }
}
