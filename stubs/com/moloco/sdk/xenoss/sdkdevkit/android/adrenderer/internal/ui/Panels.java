package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastPresenter;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/**
 * Stands in for the renderer kit's compiled panel composable (not in the tree), with the signature
 * PanelComposable calls: while expanded, a box of its shape in its place, whose click runs the
 * primary action when selected and the secondary one otherwise.
 */
public final class Panels {
    private Panels() {}

    public static Object Panel(BoxScope boxScope, VastPresenter presenter, boolean expanded, boolean selected,
                               Function0<?> primaryAction, Function0<?> secondaryAction, Shape shape, Alignment alignment,
                               boolean enabled, Flow<?> flow, int index, int count, Composer composer, int changed) {
        if (expanded) {
            ScreenBodies.PanelBody(boxScope, alignment, shape, enabled ? (selected ? primaryAction : secondaryAction) : null, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
