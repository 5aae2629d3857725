/*
 * Glide transformation that hands the work to Glide's circleCrop, which fits the image into the
 * requested output size and masks it to a circle.
 */
package com.Free.Drama.glideprofile;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the image to a centred circle (ImageLoaderUtil.loadCircle, loadCircleDefault).
 */
public class CircleTransformation extends BitmapTransformation {
    private static final String ID = "com.Free.Drama.glideprofile.CircleTransformation";

    /**
     * The Context is unused and the transform holds no state, so every instance is equal and
     * shares one hash and one disk cache key.
     */
    public CircleTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
