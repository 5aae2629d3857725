package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.app.Activity
import android.os.Build
import android.view.View

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/*
 * Hides the system bars with the legacy system UI visibility flags.
 */
@Suppress("DEPRECATION")
internal fun hideSystemUiLegacy(view: View) {
    // IMMERSIVE_STICKY only takes effect with FULLSCREEN or HIDE_NAVIGATION, and it keeps the bars
    // hidden after a swipe briefly reveals them.
    view.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
}

/**
 * Hide the system bars for full screen mode.
 */
internal fun Activity.hideSystemBars() {
    val view = window.decorView

    // API 30 introduced WindowInsetsController, so older releases fall back to the deprecated
    // visibility flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        hideSystemBarsApi30(this)
    } else {
        hideSystemUiLegacy(view)
    }
}

/**
 * Hides the navigation and status bars for devices running Android
 * 11 (application programming interface (API) level 30) or higher using WindowInsetsControllerCompat.
 *
 * This method configures the system bars to be hidden and sets the behavior
 * so that they can only be temporarily shown by swiping from the edge of the screen.
 * It also ensures that the app's content is displayed edge-to-edge, i.e., it does not
 * reserve space for the system bars.
 *
 * @param activity The activity that owns the window from which insets are retrieved.
 */
internal fun hideSystemBarsApi30(activity: Activity) {
    // Let the content draw edge-to-edge.
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    val windowInsetsController = WindowInsetsControllerCompat(
        activity.window,
        activity.window.decorView,
    )
    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    // Bars shown by a swipe appear briefly and hide again without clearing the hidden state.
    windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}
