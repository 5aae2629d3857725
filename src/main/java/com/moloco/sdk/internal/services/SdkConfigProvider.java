/*
 * Single-method provider returning a non-null SdkConfig.
 */
package com.moloco.sdk.internal.services;

import org.jetbrains.annotations.NotNull;

// SDK 配置服务。
public interface SdkConfigProvider {
    @NotNull
    SdkConfig invoke();
}
