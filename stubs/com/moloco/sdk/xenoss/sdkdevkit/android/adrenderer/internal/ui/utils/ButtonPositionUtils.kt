package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceTypes

/**
 * Stands in for the renderer kit's button-position helper (not in the tree): a button's state from
 * where it is laid out in the root, valid once it has a size.
 */
object ButtonPositionUtils {
    fun toButtonState(coordinates: LayoutCoordinates, type: ServiceTypes.ButtonType): ServiceTypes.ButtonStates.SavedButtonState {
        val bounds = coordinates.boundsInRoot()
        return ServiceTypes.ButtonStates.SavedButtonState(type, bounds.left, bounds.top, bounds.width, bounds.height)
    }

    fun isValidButtonState(state: ServiceTypes.ButtonStates.SavedButtonState): Boolean =
        state.width > 0f && state.height > 0f
}
