/*
 * Adds an event flow, a stop call and disposal to a DEC component, so one object both renders and
 * reports what happens.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Disposable;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface DecController extends com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec. DecComponent, Disposable {
    @NotNull
    Flow<DecEvent> getEvents();

    void stop();
}
