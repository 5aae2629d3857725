/*
 * Captures every argument of a Panels.Panel call, including the receiving BoxScope and a
 * VastPresenter, in final fields so the same call can be made again through the Function2
 * interface. invoke casts the Composer and changed-flags Objects to Composer and Integer and
 * passes them after the twelve stored values. It returns Panel's result unchanged.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastPresenter;

import kotlinx.coroutines.flow.Flow;

public final class PanelComposable implements Function2 {
    /**
     * Held so invoke can hand it to Panels.Panel as the first argument, ahead of the presenter.
     */
    public final BoxScope boxScope;
    public final VastPresenter presenter;
    public final boolean expanded;
    public final boolean selected;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Shape shape;
    public final Alignment alignment;
    public final boolean enabled;
    public final Flow flow;
    public final int index;
    public final int count;

    public PanelComposable(BoxScope boxScope, VastPresenter presenter,
                           boolean expanded, boolean selected, Function0 primaryAction,
                           Function0 secondaryAction, Shape shape, Alignment alignment, boolean enabled,
                           Flow flow, int index, int count) {
        this.boxScope = boxScope;
        this.presenter = presenter;
        this.expanded = expanded;
        this.selected = selected;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.shape = shape;
        this.alignment = alignment;
        this.enabled = enabled;
        this.flow = flow;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The two Function0 actions sit side by side, as do several booleans (expanded, selected,
        // and later enabled), so this order must match Panels.Panel. Swapping either pair still
        // compiles but changes which action or flag Panel sees. The casts throw ClassCastException
        // on a wrong Composer or changed type.
        return Panels.Panel(
                this.boxScope,
                this.presenter,
                this.expanded,
                this.selected,
                this.primaryAction,
                this.secondaryAction,
                this.shape,
                this.alignment,
                this.enabled,
                this.flow,
                this.index,
                this.count,
                (Composer) $composer,
                (Integer) $changed);
    }
}
