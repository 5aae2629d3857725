package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils

import androidx.compose.ui.geometry.Offset
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceTypes

/**
 * Stands in for the renderer kit's offset helper (not in the tree): a Compose offset as a
 * positioning value (the JVM name unmangled, as Java calls it).
 */
object OffsetUtils {
    @JvmName("fromOffset")
    fun fromOffset(offset: Offset): ServiceTypes.Positioning.OffsetValue =
        ServiceTypes.Positioning.OffsetValue(offset.x, offset.y)
}
