/*
 * Declares a component that is at once a companion, a renderable, a render component and a UI
 * component, and adds renderer settings, a preparation step and a tracking URL.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererSettings;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.UiComponent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderComponent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DecComponent extends CompanionComponent, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Renderable, RenderComponent, UiComponent {
    @NotNull
    RendererSettings getSettings();
    void prepare();
    /**
     * Nullable, so callers must handle a component that has no tracking URL.
     */
    @Nullable
    String getTrackingUrl();
}
