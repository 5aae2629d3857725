/*
 * Read-only queries for sound, mute, theme and font scale settings.
 */
package com.moloco.sdk.internal.services;

// 设备设置服务。
public interface DeviceSettingsService {
    boolean isSoundEnabled();

    boolean isAudioMuted();

    boolean isDarkTheme();

    float getFontScale();
}
