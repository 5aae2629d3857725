package io.bidmachine;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/** Stands in for the BidMachine SDK core's native image by URL (not in the tree): the image itself comes later, through the asset loader. */
public class ImageDataImpl implements ImageData {
    @Nullable
    private final String remoteUrl;

    public ImageDataImpl(@Nullable String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    @Nullable
    @Override
    public String getRemoteUrl() {
        return remoteUrl;
    }

    @Nullable
    @Override
    public Drawable getImage() {
        return null;
    }
}
