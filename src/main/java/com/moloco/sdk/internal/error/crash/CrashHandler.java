/*
 * Contract that takes a Throwable to handle as a crash and returns nothing.
 */
package com.moloco.sdk.internal.error.crash;

import org.jetbrains.annotations.NotNull;

public interface CrashHandler {
   void handleCrash(@NotNull Throwable throwable);
}
