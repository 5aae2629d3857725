/*
 * Contract for a controller that attaches an ad to a parent ViewGroup, exposes a non-null
 * presenter, reports readiness and takes mute, expand, collapse and close commands.
 */
package io.bidmachine.rendering.internal.controller;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.AdPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdController {

    /**
     * Null is accepted, which leaves the controller without a listener.
     */
    void setListener(@Nullable AdControllerListener listener);

    boolean attachTo(@NotNull ViewGroup parent);

    @NotNull
    AdPresenter getPresenter();

    boolean isReady();

    void onShown();

    void setMuted(boolean value);

    void expand();

    void collapse();

    void close();
}
