/*
 * Holds a single shared offset value built from a zero offset.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

import androidx.compose.ui.geometry.OffsetKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.OffsetUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceTypes;

import org.jetbrains.annotations.NotNull;

/**
 * Default offset values.
 */
public final class OffsetDefaults {
    /**
     * Built once when the class loads, by converting Offset(0f, 0f) through OffsetUtils, so every
     * reader shares this one instance.
     */
    @NotNull
    public static final ServiceTypes.Positioning.OffsetValue ZERO_OFFSET = OffsetUtils.INSTANCE.fromOffset(OffsetKt.Offset(0f, 0f));
    
    /**
     * Returns the value built from the zero offset.
     */
    @NotNull
    public static final ServiceTypes.Positioning.OffsetValue getZeroOffset() {
        // Returns the stored field rather than converting again, so repeated calls yield the same
        // object.
        return ZERO_OFFSET;
    }
}
