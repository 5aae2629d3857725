/*
 * Declares one suspending call that completes with a kotlin.Result wrapping a String, so a failure
 * can be carried as a value.
 */
package com.moloco.sdk.acm.eventprocessing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StringFetcher {
    @Nullable
    java.lang.Object fetchString(@NotNull
    kotlin.coroutines.Continuation<? super kotlin.Result<java.lang.String>> $completion);
}
