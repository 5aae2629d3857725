/*
 * Immutable value holding a screen's size in pixels and dp, plus density and dpi readings, all
 * fixed at construction. It behaves like a Kotlin data class: field-wise equals and hashCode, a
 * readable toString, and copy plus copy$default to derive a changed instance without altering this
 * one. Several getters are aliases that read the same field, so either name may be used
 * interchangeably.
 */
package com.moloco.sdk.internal.services;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 屏幕信息，包含屏幕尺寸、密度和 DPI 信息。
@StabilityInferred(parameters = 1)
public final class ScreenInfo {
    public static final int STABILITY_FLAG = 0;

    /**
     * These public final fields can be read directly as well as through getters, and none can
     * change after the constructor assigns them.
     */
    public final float density;
    public final int dpi;
    public final int screenHeightPx;
    public final float screenHeightDp;
    public final int screenWidthPx;
    public final float screenWidthDp;
    public final float xdpi;
    public final float ydpi;

    /**
     * Arguments are stored as given with no range or consistency checks, so zero or negative sizes
     * pass through unchanged.
     */
    public ScreenInfo(int screenWidthPx, float screenWidthDp, int screenHeightPx, float screenHeightDp, float density, int dpi, float xdpi, float ydpi) {
        this.screenWidthPx = screenWidthPx;
        this.screenWidthDp = screenWidthDp;
        this.screenHeightPx = screenHeightPx;
        this.screenHeightDp = screenHeightDp;
        this.density = density;
        this.dpi = dpi;
        this.xdpi = xdpi;
        this.ydpi = ydpi;
    }

    public final float getScreenWidthDp() {
        return this.screenWidthDp;
    }

    public final float getDensity() {
        return this.density;
    }

    public final float getScreenHeightDp() {
        return this.screenHeightDp;
    }

    /**
     * Alias getters such as this one return the same field as their counterpart, here
     * screenWidthDp, so the two always agree.
     */
    public final float getWidthDp() {
        return this.screenWidthDp;
    }

    public final float getDensityAlt() {
        return this.density;
    }

    public final float getXdpi() {
        return this.xdpi;
    }

    public final int getDpi() {
        return this.dpi;
    }

    public final float getYdpi() {
        return this.ydpi;
    }

    public final int getScreenHeightPx() {
        return this.screenHeightPx;
    }

    public final float getXdpiAlt() {
        return this.xdpi;
    }

    public final float getYdpiAlt() {
        return this.ydpi;
    }

    public final float getHeightDp() {
        return this.screenHeightDp;
    }

    public final int getScreenWidthPx() {
        return this.screenWidthPx;
    }

    public final int getDpiAlt() {
        return this.dpi;
    }

    public final int getHeightPx() {
        return this.screenHeightPx;
    }

    public final int getWidthPx() {
        return this.screenWidthPx;
    }

    @NotNull
    public final ScreenInfo copy(int screenWidthPx, float screenWidthDp, int screenHeightPx, float screenHeightDp, float density, int dpi, float xdpi, float ydpi) {
        return new ScreenInfo(screenWidthPx, screenWidthDp, screenHeightPx, screenHeightDp, density, dpi, xdpi, ydpi);
    }

    // mask 中置位的参数取当前对象的值，其余使用传入值。
    public static ScreenInfo copy$default(ScreenInfo screenInfo, int screenWidthPx, float screenWidthDp, int screenHeightPx, float screenHeightDp, float density, int dpi, float xdpi, float ydpi, int mask, Object obj) {
        int newScreenWidthPx = screenWidthPx;
        float newScreenWidthDp = screenWidthDp;
        int newScreenHeightPx = screenHeightPx;
        float newScreenHeightDp = screenHeightDp;
        float newDensity = density;
        int newDpi = dpi;
        float newXdpi = xdpi;
        float newYdpi = ydpi;
        // Bits follow constructor order, from 1 for screenWidthPx up to 128 for ydpi. For example,
        // mask 254 keeps only the passed screenWidthPx and takes the other seven fields from
        // screenInfo, and mask 255 yields an equal copy. obj is never read.
        if ((mask & 1) != 0) {
            newScreenWidthPx = screenInfo.screenWidthPx;
        }
        if ((mask & 2) != 0) {
            newScreenWidthDp = screenInfo.screenWidthDp;
        }
        if ((mask & 4) != 0) {
            newScreenHeightPx = screenInfo.screenHeightPx;
        }
        if ((mask & 8) != 0) {
            newScreenHeightDp = screenInfo.screenHeightDp;
        }
        if ((mask & 16) != 0) {
            newDensity = screenInfo.density;
        }
        if ((mask & 32) != 0) {
            newDpi = screenInfo.dpi;
        }
        if ((mask & 64) != 0) {
            newXdpi = screenInfo.xdpi;
        }
        if ((mask & 128) != 0) {
            newYdpi = screenInfo.ydpi;
        }
        return screenInfo.copy(newScreenWidthPx, newScreenWidthDp, newScreenHeightPx, newScreenHeightDp, newDensity, newDpi, newXdpi, newYdpi);
    }

    @NotNull
    public String toString() {
        // Lists the fields in constructor order, so equal instances print identically.
        return "ScreenInfo(screenWidthPx=" + this.screenWidthPx + ", screenWidthDp=" + this.screenWidthDp + ", screenHeightPx=" + this.screenHeightPx + ", screenHeightDp=" + this.screenHeightDp + ", density=" + this.density + ", dpi=" + this.dpi + ", xdpi=" + this.xdpi + ", ydpi=" + this.ydpi + ')';
    }

    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31: h starts as
        // hash(screenWidthPx), then h = h*31 + hash(next) for each of the other seven, and int
        // overflow wraps silently. Float.hashCode hashes the float bits, which keeps it consistent
        // with the Float.compare checks in equals.
        return (((((((((((((Integer.hashCode(this.screenWidthPx) * 31) + Float.hashCode(this.screenWidthDp)) * 31) + Integer.hashCode(this.screenHeightPx)) * 31) + Float.hashCode(this.screenHeightDp)) * 31) + Float.hashCode(this.density)) * 31) + Integer.hashCode(this.dpi)) * 31) + Float.hashCode(this.xdpi)) * 31) + Float.hashCode(this.ydpi);
    }

    public boolean equals(@Nullable Object obj) {
        // Identity short-circuits to true; otherwise any non-ScreenInfo, including null, is
        // unequal.
        if (this != obj) {
            if (!(obj instanceof ScreenInfo)) {
                return false;
            }
            ScreenInfo screenInfo = (ScreenInfo) obj;
            // Floats are compared with Float.compare rather than ==, so NaN equals NaN while 0.0f
            // and -0.0f differ. For example, two screens with density NaN compare equal. Any
            // single differing field makes the result false.
            if (this.screenWidthPx != screenInfo.screenWidthPx || Float.compare(this.screenWidthDp, screenInfo.screenWidthDp) != 0 || this.screenHeightPx != screenInfo.screenHeightPx || Float.compare(this.screenHeightDp, screenInfo.screenHeightDp) != 0 || Float.compare(this.density, screenInfo.density) != 0 || this.dpi != screenInfo.dpi || Float.compare(this.xdpi, screenInfo.xdpi) != 0 || Float.compare(this.ydpi, screenInfo.ydpi) != 0) {
                return false;
            }
        }
        return true;
    }
}
