/*
 * Immutable value made of six ints set once in the constructor: a view's position and size and a
 * touch's coordinates. It behaves like a Kotlin data class. copy builds a new instance, and
 * copy$default picks each value from either the source or the arguments according to bitmask bits.
 * component1 to component6 return the fields in constructor order, and equals, hashCode and
 * toString all cover the same six fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class AdTouch {
    public static final int STABLE = 0;
    public final int viewPositionX;
    public final int viewPositionY;
    /**
     * Height comes before width here and in the constructor, copy, copy$default and component
     * order, so positional calls must pass height third and width fourth; a swap still compiles.
     */
    public final int viewSizeHeight;
    public final int viewSizeWidth;
    public final int touchX;
    public final int touchY;

    public AdTouch(int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX,
            int touchY) {
        this.viewPositionX = viewPositionX;
        this.viewPositionY = viewPositionY;
        this.viewSizeHeight = viewSizeHeight;
        this.viewSizeWidth = viewSizeWidth;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    // Each set bit of mask takes that value from the source instance instead of the argument.
    public static AdTouch copy$default(AdTouch adTouch, int viewPositionX, int viewPositionY, int viewSizeHeight,
            int viewSizeWidth, int touchX, int touchY, int mask, Object unused) {
        // Bits 1, 2, 4, 8, 0x10 and 0x20 map to the six parameters in order. Example: mask 0x21
        // keeps the source's viewPositionX and touchY and takes the other four from the arguments.
        // Mask 0 uses all six arguments, and the trailing Object is ignored.
        return adTouch.copy((mask & 1) != 0 ? adTouch.viewPositionX : viewPositionX,
                (mask & 2) != 0 ? adTouch.viewPositionY : viewPositionY,
                (mask & 4) != 0 ? adTouch.viewSizeHeight : viewSizeHeight,
                (mask & 8) != 0 ? adTouch.viewSizeWidth : viewSizeWidth,
                (mask & 0x10) != 0 ? adTouch.touchX : touchX,
                (mask & 0x20) != 0 ? adTouch.touchY : touchY);
    }

    @NotNull
    public final AdTouch copy(int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX,
            int touchY) {
        // Always allocates a fresh instance and leaves the receiver as it is.
        return new AdTouch(viewPositionX, viewPositionY, viewSizeHeight, viewSizeWidth, touchX, touchY);
    }

    /**
     * The component numbering follows constructor order (1 viewPositionX, 2 viewPositionY, 3
     * viewSizeHeight, 4 viewSizeWidth, 5 touchX, 6 touchY), not the order the accessors appear in
     * this file.
     */
    public final int component2() {
        return viewPositionY;
    }

    public final int component5() {
        return touchX;
    }

    public final int component4() {
        return viewSizeWidth;
    }

    public final int getViewPositionX() {
        return viewPositionX;
    }

    public final int getTouchX() {
        return touchX;
    }

    public final int component6() {
        return touchY;
    }

    public final int getTouchY() {
        return touchY;
    }

    public final int component3() {
        return viewSizeHeight;
    }

    public final int getViewSizeHeight() {
        return viewSizeHeight;
    }

    public final int getViewPositionY() {
        return viewPositionY;
    }

    public final int getViewSizeWidth() {
        return viewSizeWidth;
    }

    public final int component1() {
        return viewPositionX;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof AdTouch)) {
            return false;
        }
        AdTouch other = (AdTouch) o;
        if (viewPositionX != other.viewPositionX) {
            return false;
        }
        if (viewPositionY != other.viewPositionY) {
            return false;
        }
        if (viewSizeHeight != other.viewSizeHeight) {
            return false;
        }
        if (viewSizeWidth != other.viewSizeWidth) {
            return false;
        }
        if (touchX != other.touchX) {
            return false;
        }
        return touchY == other.touchY;
    }

    @Override
    public int hashCode() {
        // Folds the six fields with multiplier 31 in constructor order, and Integer.hashCode
        // returns the int itself. Fields 1,0,0,0,0,0 give 31^5 = 28629151. Overflow on large
        // values wraps silently, and equal instances always hash alike because the same six fields
        // are used.
        return ((((Integer.hashCode(viewPositionX) * 31 + Integer.hashCode(viewPositionY)) * 31
                + Integer.hashCode(viewSizeHeight)) * 31 + Integer.hashCode(viewSizeWidth)) * 31
                + Integer.hashCode(touchX)) * 31 + Integer.hashCode(touchY);
    }

    @Override
    @NotNull
    public String toString() {
        // Lists all six fields by name in constructor order.
        return "AdTouch(viewPositionX=" + viewPositionX + ", viewPositionY=" + viewPositionY + ", viewSizeHeight="
                + viewSizeHeight + ", viewSizeWidth=" + viewSizeWidth + ", touchX=" + touchX + ", touchY=" + touchY
                + ")";
    }
}
