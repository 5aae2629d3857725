/*
 * Reports screen size, density and orientation; sizes, density ratio and dpi come from invoking
 * the result of create(context), while physical x and y dpi come from the display metrics.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.internal.StabilityInferred
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.create

@StabilityInferred(parameters = 0)
internal class ScreenInfoServiceImpl(val context: Context) :
    ScreenInfoService {
    override fun screenInfo(): ScreenInfo {
        val screenData =
            create(context).invoke()
        val widthDp = screenData.widthDp
        val widthPx = screenData.widthPx
        val heightDp = screenData.heightDp
        val heightPx = screenData.heightPx
        val density = screenData.pxRatio
        val densityDpi = screenData.dpi
        val xDpi = context.resources.displayMetrics.xdpi
        val yDpi = context.resources.displayMetrics.ydpi

        // The arguments are positional, so their order (width before height, each px before dp)
        // must match ScreenInfo's constructor.
        return ScreenInfo(
            widthPx,
            widthDp,
            heightPx,
            heightDp,
            density,
            densityDpi,
            xDpi,
            yDpi
        )
    }

    override fun displayInfo(): Orientation2 {
        // Any orientation other than portrait or landscape, such as ORIENTATION_UNDEFINED, maps to
        // UNKNOWN.
        return when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> Orientation2.PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> Orientation2.LANDSCAPE
            else -> Orientation2.UNKNOWN
        }
    }

    /**
     * Delegates to screenInfo(), so both calls yield the same values.
     */
    @Deprecated("Use screenInfo() instead", ReplaceWith("screenInfo()"))
    override fun invoke(): ScreenInfo = screenInfo()
}
