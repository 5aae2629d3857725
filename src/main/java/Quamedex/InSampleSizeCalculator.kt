package Quamedex

import android.graphics.BitmapFactory

/** The sample size with which BitmapLoader decodes a bitmap no smaller than the requested size. */
object InSampleSizeCalculator {

    /**
     * The largest power of two that keeps both decoded sides at least the requested ones, from
     * the source size that [options] holds after a bounds-only decode; 1 when the source is not
     * larger than requested.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        val halfHeight = options.outHeight / 2
        val halfWidth = options.outWidth / 2
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
        return inSampleSize
    }
}
