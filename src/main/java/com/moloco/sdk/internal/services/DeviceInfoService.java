/*
 * Exposes device details: a full DeviceInfo, the OS version, and a nullable advertising id and
 * ad-tracking flag that callers must null-check.
 */
package com.moloco.sdk.internal.services;

import kotlin.ReplaceWith;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 设备信息服务。
public interface DeviceInfoService {
  /**
   * The ReplaceWith expression points callers at the deviceInfo property, which is getDeviceInfo.
   */
  @kotlin.Deprecated(
      message = "Use invoke() instead",
      replaceWith = @ReplaceWith(
          expression = "deviceInfo",
          imports = {}
      )
  )
  @NotNull
  DeviceInfo invoke();

  @NotNull
  DeviceInfo getDeviceInfo();

  @NotNull
  String getOsVersion();

  @Nullable
  String getAdvertisingId();

  @Nullable
  Boolean isLimitAdTrackingEnabled();
}
