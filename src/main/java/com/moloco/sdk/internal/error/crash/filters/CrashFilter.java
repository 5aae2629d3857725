/*
 * Predicate contract that decides whether a given Throwable is ignored.
 */
package com.moloco.sdk.internal.error.crash.filters;

import org.jetbrains.annotations.NotNull;

public interface CrashFilter {
   boolean isIgnored(@NotNull Throwable throwable);
}
