/*
 * Reports the screen's pixel size, dp size, dpi and density as ScreenData. Calling the provider
 * looks up the WindowManager, reads the current window bounds on API 30 and above or the real
 * display metrics below it, and then converts the pixel width and height to dp through
 * DisplayMetricsUtils. If no WindowManager is available, every ScreenData field comes back as
 * zero.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.moloco.sdk.common_adapter_internal.ScreenData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.DisplayMetricsUtils

class ScreenInfoProviderImpl(
    private val context: Context
): ScreenInfoProvider {
    /**
     * Density and dpi come from the context's resources, while width and height are the current
     * window's bounds, which can be smaller than the full display the legacy path reads.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun currentMetrics(windowManager: WindowManager): DisplayMetrics =
        DisplayMetrics().apply {
            this.density = context.resources.displayMetrics.density
            this.densityDpi = context.resources.displayMetrics.densityDpi
            this.widthPixels = windowManager.currentWindowMetrics.bounds.width()
            this.heightPixels = windowManager.currentWindowMetrics.bounds.height()
        }

    // Pre-API 30 path: read the real display size from the default display
    @Suppress("DEPRECATION")
    fun legacyMetrics(windowManager: WindowManager): DisplayMetrics =
        DisplayMetrics().apply {
            windowManager.defaultDisplay.getRealMetrics(this)
        }

    override operator fun invoke(): ScreenData {
        val windowManager = ContextCompat.getSystemService(context, WindowManager::class.java) ?: return ScreenData(
            0,
            0,
            0.0F,
            0.0F,
            0,
            0.0F
        )
        val metrics = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            currentMetrics(windowManager)
        } else legacyMetrics(windowManager)
        // Both the pixel pair and the dp pair describe the same bounds; only the dp values go
        // through DisplayMetricsUtils.
        return ScreenData(
            metrics.widthPixels,
            metrics.heightPixels,
            DisplayMetricsUtils.pxToDpFloat(metrics.widthPixels.toFloat(), context),
            DisplayMetricsUtils.pxToDpFloat(metrics.heightPixels.toFloat(), context),
            metrics.densityDpi,
            metrics.density
        )
    }
}
