// Stands in for BidMachine's system-UI helper (not in the tree), the part of util/UiUtils.kt that the
// tree's ActivityUtils.kt does not hold: whether an Activity runs full screen, and undoing
// setupFullscreen (its window flags, hidden status bar).
package io.bidmachine.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager

internal object SystemUiHelper {

    /** Full screen by the window flag, or (API 30+) by a hidden status bar; null without a window. */
    fun isFullscreen(activity: Activity): Boolean? {
        val window = activity.window ?: return null
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) return true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = window.decorView.rootWindowInsets ?: return false
            return !insets.isVisible(WindowInsets.Type.statusBars())
        }
        @Suppress("DEPRECATION")
        return (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
    }

    /** Clears the window flags setupFullscreen adds. */
    fun clearFlags(activity: Activity) {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** Shows the system bars again and clears the full-screen flags. */
    @Suppress("DEPRECATION")
    fun resetSystemUi(activity: Activity) {
        val window = activity.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.show(WindowInsets.Type.systemBars())
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        clearFlags(activity)
    }
}
