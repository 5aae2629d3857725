/*
 * Glide transformation that paints the source through a bitmap shader into a pooled bitmap of the
 * same size, first as a fully rounded rectangle, then repaints each corner the CornerType leaves
 * out as a plain square. Radius and type together make up equality, the hash and the disk cache
 * key.
 */
package com.Free.Drama.glideprofile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners that the CornerType names by a radius in pixels, the others stay square
 * (ImageLoaderUtil.loadBlurRounded, loadRoundedWithTransformation).
 */
public class RoundCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.Free.Drama.glideprofile.RoundCornersTransformation";

    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    private final int radius;
    private final CornerType cornerType;

    public RoundCornersTransformation(Context context, int radius, CornerType cornerType) {
        this.radius = radius;
        // A null type falls back to ALL, which also keeps cornerType.ordinal() in hashCode from
        // failing.
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        // The output matches the source size rather than outWidth and outHeight; alpha is switched
        // on so the cut-away corners stay transparent.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLAMP and no matrix the shader maps source pixels one-to-one onto the canvas, so
        // the corner squares drawn later repaint exactly the source pixels they cover.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Square off the corners the type leaves out.
        boolean top = cornerType == CornerType.ALL || cornerType == CornerType.TOP;
        boolean bottom = cornerType == CornerType.ALL || cornerType == CornerType.BOTTOM;
        boolean left = cornerType == CornerType.ALL || cornerType == CornerType.LEFT;
        boolean right = cornerType == CornerType.ALL || cornerType == CornerType.RIGHT;
        // A corner is squared only when neither of its two sides is selected; TOP leaves both top
        // corners round and squares both bottom ones, while LEFT squares the two right corners.
        if (!top && !left) canvas.drawRect(0, 0, radius, radius, paint);
        if (!top && !right) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (!bottom && !left) canvas.drawRect(0, h - radius, radius, h, paint);
        if (!bottom && !right) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornersTransformation
                && ((RoundCornersTransformation) o).radius == radius
                && ((RoundCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Radius 8 with TOP, for example, adds 81 to the ID's hash.
        return ID.hashCode() + radius * 10 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The enum prints its name, so radius 8 with TOP appends "8TOP" to the ID.
        messageDigest.update((ID + radius + cornerType).getBytes(StandardCharsets.UTF_8));
    }
}
