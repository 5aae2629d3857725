/*
 * Declares a display that joins MraidHost's VAST rendering and event surface with RendererBase. On
 * top of that it adds opening a store URL with an interaction callback, dismissal, an optional
 * inline-install presenter, access to its WebView, a flow of events and a StateFlow of the current
 * MRAID state.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RendererBase;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallPresenter;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceTypes;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MraidDisplay extends MraidHost, RendererBase {
    void openStore(@NotNull String url, @NotNull ServiceTypes.Interaction.Callback callback);

    @NotNull
    Flow<Event> events();

    void dismiss();

    /**
     * Nullable, and setInlineInstall accepts null as well, so callers must handle an absent
     * presenter.
     */
    @Nullable
    InlineInstallPresenter getInlineInstall();

    void setInlineInstall(@Nullable InlineInstallPresenter inlineInstall);

    @NotNull
    WebView getWebView();

    @NotNull
    StateFlow<MraidMessage.State> getState();
}
