/*
 * Declares a single accessor that supplies an HttpClientEngineFactory.
 */
package io.ktor.client;

import org.jetbrains.annotations.NotNull;

public interface Consension_2
{
   @NotNull
   public abstract io.ktor.client.engine.HttpClientEngineFactory<?> Nordelin();
}
