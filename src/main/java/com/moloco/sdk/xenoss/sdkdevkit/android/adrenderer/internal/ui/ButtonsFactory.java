/*
 * Static factory whose create returns a new DefaultButtonsProvider on each call, typed as
 * ButtonsProvider.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import org.jetbrains.annotations.NotNull;

public final class ButtonsFactory {
    @NotNull
    public static final ButtonsProvider create() {
        return new DefaultButtonsProvider();
    }
}
