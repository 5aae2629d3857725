/*
 * Adds setup, resizing with an integer width and height, pause and halt calls on top of the base
 * playback contract.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackComponent;

public interface LinearPlaybackControl extends PlaybackComponent {
    void initialize();
    void updateSize(int width, int height);
    void pause();
    void halt();
}
