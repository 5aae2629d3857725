/*
 * Extends ButtonsProviderBase with a getter that returns a non-null list of saved button states
 * from ServiceTypes.Interaction.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceTypes;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ButtonsProvider extends ButtonsProviderBase {
    @NotNull
    List<ServiceTypes.Interaction.SavedButtonState> getButtons();
}
