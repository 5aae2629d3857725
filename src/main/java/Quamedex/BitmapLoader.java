/*
 * Decodes a Bitmap from any input type, with subclasses supplying the actual decode and this class
 * choosing the options. When both requested dimensions are positive it makes two passes: a
 * bounds-only decode, then a full decode at the sample size computed from those bounds. Otherwise
 * it makes one full decode at the original size. RGB_565 is requested in every pass.
 */
package Quamedex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BitmapLoader<T> {
    @Nullable
    public final Bitmap decodeSampledBitmap(T input, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The two-pass path is taken only when both requested sizes are positive; a zero or
        // negative width or height means a single full-size decode.
        options.inJustDecodeBounds = reqWidth > 0 && reqHeight > 0;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // In the bounds-only pass BitmapFactory fills outWidth and outHeight and normally returns
        // no bitmap, so this result is used only on the single-pass path.
        Bitmap bitmap = decodeBitmap(input, options);

        // Only the bounds were decoded; decode again with a sample size
        if (options.inJustDecodeBounds) {
            // The sample size is computed from the bounds just read into options and the requested
            // size.
            options.inSampleSize = InSampleSizeCalculator.INSTANCE.calculateInSampleSize(options, reqWidth, reqHeight);
            // Cleared before the second decode; left set, that call would again return only the
            // bounds.
            options.inJustDecodeBounds = false;
            return decodeBitmap(input, options);
        }

        return bitmap;
    }

    @Nullable
    public abstract Bitmap decodeBitmap(T input, @NotNull BitmapFactory.Options options);
}
