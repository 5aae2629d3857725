/*
 * Attaches a layout callback that turns each global positioning of a composable into a button
 * state. The new state is passed to the caller only when it is valid and differs from the saved
 * one. The caller owns the saved state and supplies it when the modifier is built.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.modifiers

import android.annotation.SuppressLint

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.ButtonPositionUtils
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceTypes

/**
 * Builds a new state from the layout coordinates, reusing the saved button's type.
 */
private fun onPositioned(
    savedButton: ServiceTypes.ButtonStates.SavedButtonState,
    updateButtonState: (ServiceTypes.ButtonStates.SavedButtonState) -> Unit,
    coordinates: LayoutCoordinates
) = ButtonPositionUtils
    .toButtonState(coordinates, savedButton.buttonType)
    .let { newButtonState ->
        if (ButtonPositionUtils.isValidButtonState(newButtonState) && newButtonState != savedButton) {
            // The inequality check stops an unchanged layout from triggering the same update on
            // every positioning pass.
            updateButtonState(newButtonState)
        }
    }

@SuppressLint("ModifierFactoryExtensionFunction")
internal fun savedButtonStateModifier(
    modifier: Modifier,
    savedStateButton: ServiceTypes.ButtonStates.SavedButtonState,
    updateButtonState: (
        ServiceTypes.ButtonStates.SavedButtonState,
    ) -> Unit
): Modifier {
    return modifier.onGloballyPositioned {
        onPositioned(savedStateButton, updateButtonState, it)
    }
}
