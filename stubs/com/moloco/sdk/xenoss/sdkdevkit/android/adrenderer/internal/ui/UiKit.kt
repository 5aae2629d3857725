package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceTypes

/*
 * Stands in for the renderer kit's UI component types (not in the tree) that the tree names, and
 * its default buttons provider (close and skip, shown).
 */

interface UiComponent

interface AdUiComponent : UiComponent

interface ButtonsProviderBase

class UiState

class DefaultButtonsProvider : ButtonsProvider {
    override fun getButtons(): List<ServiceTypes.Interaction.SavedButtonState> = listOf(
        ServiceTypes.Interaction.SavedButtonState(ServiceTypes.ButtonType.CLOSE, true),
        ServiceTypes.Interaction.SavedButtonState(ServiceTypes.ButtonType.SKIP, true),
    )
}
