/*
 * Exposes network availability, a full NetworkInfo, and nullable signal level and network type
 * readings.
 */
package com.moloco.sdk.internal.services;

import kotlin.ReplaceWith;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 网络信息服务，提供网络连接信息。
public interface NetworkInfoService {
    boolean isNetworkAvailable();

    /**
     * Both Integer getters are nullable, so callers must handle null rather than unboxing
     * directly.
     */
    @Nullable
    Integer getSignalLevel();

    @NotNull
    NetworkInfo networkInfo2();

    @Nullable
    Integer getNetworkType();

    @kotlin.Deprecated(message = "Use networkInfo()", replaceWith = @ReplaceWith(expression = "networkInfo()", imports = {}))
    @NotNull
    NetworkInfo invoke();
}
