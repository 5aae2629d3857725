/*
 * Holds the fixed operational metrics endpoint as a URL string and as an EndpointConfig built from
 * that URL with the value 600. Both are set once in the static initializer and returned by static
 * getters.
 */
package com.moloco.sdk.internal.configs;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

public final class MetricsConfig {
   @NotNull
   public static final String METRICS_URL;
   @NotNull
   public static final EndpointConfig METRICS_CONFIG;

   @NotNull
   public static final String getMetricsUrl() {
      return METRICS_URL;
   }

   @NotNull
   public static final EndpointConfig getMetricsConfig() {
      return METRICS_CONFIG;
   }

   @VisibleForTesting(otherwise = 2)
   public static void resetForTesting() {
   }

   static {
      METRICS_URL = "https://metrics.example/v1/sdk/send/metrics/operational";
      // Repeats the URL literal instead of reading METRICS_URL, so a change to one string must be
      // copied to the other.
      METRICS_CONFIG = new EndpointConfig("https://metrics.example/v1/sdk/send/metrics/operational", 600);
   }
}
