/*
 * Declares an event that reports one name and a set of names and dispatches with a JSONObject of
 * properties, possibly throwing JSONException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public interface RendererEvent {
    void dispatch(@NotNull JSONObject properties) throws JSONException;
    @NotNull
    Set<String> names();
    @NotNull
    String name();
}
