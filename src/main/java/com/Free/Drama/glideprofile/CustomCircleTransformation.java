/*
 * Glide transformation that circle-crops the image, then strokes a white ring just inside its
 * edge; the ring width is 2dp in pixels and goes into equality, the hash and the disk cache key,
 * so screens of different density cache their results apart.
 */
package com.Free.Drama.glideprofile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A circle crop with a thin white ring around it (ImageLoaderUtil.loadCustomCircle, for avatars).
 */
public class CustomCircleTransformation extends BitmapTransformation {
    private static final String ID = "com.Free.Drama.glideprofile.CustomCircleTransformation";
    private final float borderWidth;

    public CustomCircleTransformation(Context context) {
        // On a density-3 screen this comes to 6 pixels.
        borderWidth = 2 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The ring is painted straight onto the bitmap that circleCrop returns; no second bitmap
        // is taken.
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so the circle is drawn half a stroke inside the radius
        // to keep the whole ring in the bitmap: with radius 50 and width 6 it is drawn at 47 and
        // covers 44 to 50.
        float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CustomCircleTransformation && ((CustomCircleTransformation) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(borderWidth);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth).getBytes(StandardCharsets.UTF_8));
    }
}
