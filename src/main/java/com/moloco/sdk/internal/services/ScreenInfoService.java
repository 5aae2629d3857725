/*
 * Supplies the current ScreenInfo and an orientation value, with invoke kept as a deprecated route
 * to the screen info.
 */
package com.moloco.sdk.internal.services;

import org.jetbrains.annotations.NotNull;

// 屏幕信息服务，提供屏幕尺寸和显示信息。
public interface ScreenInfoService {
    @NotNull
    ScreenInfo screenInfo();

    @NotNull
    Orientation2 displayInfo();

    @NotNull
    @kotlin.Deprecated(message = "Use screenInfo() instead")
    ScreenInfo invoke();
}
