package com.moloco.sdk.common_adapter_internal;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable screen size in pixels and dp plus density values; equality and hashing cover all six
 * fields.
 */
@StabilityInferred(parameters = 1)
public final class ScreenData {
    public final int widthPx;
    public final float widthDp;
    public final float heightDp;
    public final float pxRatio;
    public final int heightPx;
    public final int dpi;
    public static final int $stable = 0;
    
    /**
     * Parameters and componentN share this order: widthPx, heightPx, widthDp, heightDp, dpi,
     * pxRatio. The fields are declared in a different order.
     */
    public ScreenData(int widthPx, int heightPx, float widthDp, float heightDp, int dpi, float pxRatio) {
        super();
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.dpi = dpi;
        this.pxRatio = pxRatio;
    }
    
    /**
     * Copies the given object; each argument whose bit is set in the mask is taken from the original instead.
     */
    public static ScreenData copy$default(ScreenData screenData, int widthPx, int heightPx, float widthDp,
            float heightDp, int dpi, float pxRatio, int mask, Object marker) {
        // Each set mask bit keeps that field from the original. For example, mask 0x05 keeps
        // widthPx and widthDp and takes the other four from the arguments.
        return screenData.copy((mask & 1) != 0 ? screenData.widthPx : widthPx,
                (mask & 2) != 0 ? screenData.heightPx : heightPx, (mask & 4) != 0 ? screenData.widthDp : widthDp,
                (mask & 8) != 0 ? screenData.heightDp : heightDp, (mask & 0x10) != 0 ? screenData.dpi : dpi,
                (mask & 0x20) != 0 ? screenData.pxRatio : pxRatio);
    }
    
    public final int component2() {
        return heightPx;
    }
    
    public final float component4() {
        return heightDp;
    }
    
    @NotNull
    public final ScreenData copy(int widthPx, int heightPx, float widthDp, float heightDp, int dpi, float pxRatio) {
        return new ScreenData(widthPx, heightPx, widthDp, heightDp, dpi, pxRatio);
    }
    
    public final float component6() {
        return pxRatio;
    }
    
    public final int getHeightPx() {
        return heightPx;
    }
    
    public final int getDpi() {
        return dpi;
    }
    
    public final float getHeightDp() {
        return heightDp;
    }
    
    public final int component5() {
        return dpi;
    }
    
    public final float getWidthDp() {
        return widthDp;
    }
    
    public final float getPxRatio() {
        return pxRatio;
    }
    
    public final int getWidthPx() {
        return widthPx;
    }
    
    public final int component1() {
        return widthPx;
    }
    
    public final float component3() {
        return widthDp;
    }
    
    /**
     * Computes a hash code for this object based on its property values.
     *
     * This method overrides the Object.hashCode() method to provide a consistent hash code
     * that reflects the semantic equality defined by the equals() method.
     *
     * @return An integer hash code value for this object
     */
    @java.lang.Override()
    public int hashCode() {
        // Float.hashCode is based on the same bits that Float.compare uses, so objects that are
        // equal also hash alike, including NaN values.
        return ((((Integer.hashCode(widthPx) * 31 + Integer.hashCode(heightPx)) * 31 + Float.hashCode(widthDp))
                * 31 + Float.hashCode(heightDp)) * 31 + Integer.hashCode(dpi)) * 31
                + Float.hashCode(pxRatio);
    }
    
    /**
     * Compares this object with another object for structural equality.
     *
     * This method implements the equals() contract from Java Object class and provides
     * structural equality based on the values of the object's properties, not on reference equality.
     *
     * @param other The object to compare with this object
     * @return true if the specified object is equal to this object, false otherwise
     */
    @java.lang.Override()
    public boolean equals(@Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenData)) {
            return false;
        }
        ScreenData screenData = (ScreenData) other;
        if (widthPx != screenData.widthPx) {
            return false;
        }
        if (heightPx != screenData.heightPx) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(widthDp, screenData.widthDp) != 0) {
            return false;
        }
        if (Float.compare(heightDp, screenData.heightDp) != 0) {
            return false;
        }
        if (dpi != screenData.dpi) {
            return false;
        }
        return Float.compare(pxRatio, screenData.pxRatio) == 0;
    }
    
    /**
     * Returns a string representation of the object.
     *
     * This method overrides the Object.toString() method to provide a readable representation
     * of this object's state, including information about its properties.
     *
     * @return A string representation of this object
     */
    @NotNull
    @java.lang.Override()
    public java.lang.String toString() {
        return "ScreenData(widthPx=" + widthPx + ", heightPx=" + heightPx + ", widthDp=" + widthDp + ", heightDp="
                + heightDp + ", dpi=" + dpi + ", pxRatio=" + pxRatio + ")";
    }
}
