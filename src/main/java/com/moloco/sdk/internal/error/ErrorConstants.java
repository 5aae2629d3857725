/*
 * Holds one string constant, "ReportSDKError", for use as a name in error reporting.
 */
package com.moloco.sdk.internal.error;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

public final class ErrorConstants {
   @NotNull
   public static final String REPORT_SDK_ERROR = "ReportSDKError";

   @VisibleForTesting
   public static void resetForTesting() {
   }
}
