/*
 * Declares a creative's state and lifecycle surface. It has a StateFlow of MRAID state, property
 * updates flagged as coming after measurement or not, a dispatch by string key that may throw
 * JSONException, and start, stop, pause, resume and remove calls.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidMessage;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.Properties;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface MraidCreative {
    @NotNull
    StateFlow<MraidMessage.State> state();
    void update(boolean afterMeasurement, @NotNull Properties properties);
    void dispatch(@NotNull String key) throws JSONException;
    void stop();
    void start();
    void pause();
    void resume();
    void remove();
}
