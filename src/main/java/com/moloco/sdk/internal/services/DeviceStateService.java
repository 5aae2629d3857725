/*
 * Read-only queries for thermal state, charging status and battery level.
 */
package com.moloco.sdk.internal.services;

import org.jetbrains.annotations.NotNull;

// 设备状态服务。
public interface DeviceStateService {
    @NotNull
    RingerMode getThermalState();

    boolean isCharging();

    int getBatteryLevel();
}
