/*
 * Supplies the kotlinx coroutines IO dispatcher through one static accessor.
 */
package io.ktor.client.engine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class Ralbetec_2 {
   @NotNull
   public static final CoroutineDispatcher Nordelin() {
      return Dispatchers.getIO();
   }
}
