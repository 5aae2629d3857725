/*
 * Receives the name of the sprite that was clicked.
 */
package com.opensource.svgaplayer;

import org.jetbrains.annotations.NotNull;

public interface SpriteClickListener {
    
    void onClick(@NotNull String sprite);
    
}
