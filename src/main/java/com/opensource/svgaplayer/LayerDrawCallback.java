/*
 * Receives a sprite name together with a position and size to draw.
 */
package com.opensource.svgaplayer;

import org.jetbrains.annotations.NotNull;

public interface LayerDrawCallback {

    void drawLayer(@NotNull String sprite, int x, int y, int width, int height);
    
}
