/*
 * Converts lengths between pixels and density-independent pixels using the density from the
 * context's display metrics. The integer variants round a float result by adding 0.5 and
 * truncating, and the screen size is reported in dp.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.content.Context
import android.util.TypedValue

internal object DisplayMetricsUtils {
    fun density(context: Context): Float = context.resources.displayMetrics.density

    /**
     * For non-negative values, adding 0.5 before truncating rounds to the nearest integer, so 3.6
     * dp becomes 4.
     */
    fun pxToDpInt(px: Float, context: Context): Int = (pxToDpFloat(px, context) + 0.5f).toInt()
    fun pxToDpFloat(px: Float, context: Context): Float = px / density(context)
    fun dpToPxInt(dp: Float, context: Context): Int = (dpToPxFloat(dp, context) + 0.5f).toInt()
    fun dpToPxFloat(dp: Float, context: Context): Float = dp * density(context)

    fun dpToPxTyped(dp: Float, context: Context): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    )
    fun dpToPxTypedInt(dp: Float, context: Context): Int = (dpToPxTyped(dp, context) + 0.5f).toInt()

    /**
     * For example, 1080 px at density 2.625 gives 411.43 dp, which rounds to 411.
     */
    fun screenWidthDp(context: Context): Int = pxToDpInt(context.resources.displayMetrics.widthPixels.toFloat(), context)
    fun screenHeightDp(context: Context): Int = pxToDpInt(context.resources.displayMetrics.heightPixels.toFloat(), context)
}
