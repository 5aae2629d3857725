/*
 * Suspending string-keyed store whose calls take a Continuation and return either the result or
 * the suspension marker. put accepts any value type, and typed getters read it back by key.
 */
package com.moloco.sdk.internal.services;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 键值存储接口。
public interface KeyValueStore {
    /**
     * T is unconstrained, so the implementation decides which value types it can store.
     */
    @Nullable
    <T> Object put(@NotNull String key, T value, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getString(@NotNull String key, @NotNull Continuation<? super String> continuation);

    @Nullable
    Object getInt(@NotNull String key, @NotNull Continuation<? super Integer> continuation);

    @Nullable
    Object getLong(@NotNull String key, @NotNull Continuation<? super Long> continuation);

    @Nullable
    Object getBoolean(@NotNull String key, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object getFloat(@NotNull String key, @NotNull Continuation<? super Float> continuation);

    @Nullable
    Object getDouble(@NotNull String key, @NotNull Continuation<? super Double> continuation);

    @Nullable
    Object remove(@NotNull String key, @NotNull Continuation<? super Unit> continuation);
}
