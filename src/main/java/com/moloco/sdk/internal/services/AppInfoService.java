/*
 * Contract that hands callers a single non-null AppInfo value.
 */
package com.moloco.sdk.internal.services;

import org.jetbrains.annotations.NotNull;

// 应用信息服务。
public interface AppInfoService {
    @NotNull
    AppInfo getAppInfo();
}
