/*
 * Lets implementers handle only surface availability and destruction, since size changes and frame
 * updates default to doing nothing.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.NonNull;

public interface VideoSurfaceListener extends TextureView.SurfaceTextureListener {

    @Override
    default void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {}

    @Override
    default void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {}
}
