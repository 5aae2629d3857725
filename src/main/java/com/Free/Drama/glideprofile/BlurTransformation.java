/*
 * Glide transformation that blurs by shrinking the bitmap by a fixed sampling factor and scaling
 * it back up with filtering; equals, hashCode and the disk cache key all come from the ID plus the
 * sampling, so Glide can match and reuse cached results.
 */
package com.Free.Drama.glideprofile;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs the image by scaling it down by the sampling factor and back up with filtering
 * (ImageLoaderUtil.loadBlur, loadBlurRounded).
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.Free.Drama.glideprofile.BlurTransformation";
    private static final int DEFAULT_SAMPLING = 8;
    private final int sampling;

    public BlurTransformation(Context context) {
        this.sampling = DEFAULT_SAMPLING;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division gives zero for a side shorter than the factor, so each side is clamped
        // to 1; a 100x5 image shrinks to 12x1.
        int w = Math.max(1, toTransform.getWidth() / sampling);
        int h = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        // The result keeps the source size and ignores outWidth and outHeight.
        Bitmap result = Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        // createScaledBitmap may hand back its input when the sizes already match, so the small
        // copy is recycled only when it is neither the source nor the result.
        if (small != toTransform && small != result) {
            small.recycle();
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + sampling;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + sampling).getBytes(StandardCharsets.UTF_8));
    }
}
