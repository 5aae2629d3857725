package io.bidmachine;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/** Stands in for the BidMachine SDK core's native image (not in the tree): its remote URL and, once it is at hand, its image. */
public interface ImageData {
    @Nullable
    String getRemoteUrl();

    @Nullable
    Drawable getImage();
}
