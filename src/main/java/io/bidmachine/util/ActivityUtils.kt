/*
 * Holds Activity and Window extensions for closing screens without animation, hiding the keyboard,
 * and setting up fullscreen windows with bar colors. finishSafely and finishActivity both route
 * through overrideTransitionsNone, so every finish here also turns off the exit animation.
 * setupFullscreen combines the title, keep-screen-on, fullscreen and keyboard steps in the order
 * Android needs.
 */
package io.bidmachine.util

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.ColorInt

fun Activity.hideKeyboard(): Boolean? {
    val inputMethodManager = MiscUtils.inputMethodManager(this)
    // Returns null when no input method manager is available; when nothing has focus, a new View
    // stands in so there is still a token to pass.
    return inputMethodManager?.hideSoftInputFromWindow(
        (currentFocus ?: View(this)).windowToken,
        0,
    )
}


fun Activity?.finishSafely() {
    this ?: return
    runCatching { finishActivity() }
}


fun Activity.overrideTransitionsNone() {
    // On API 34 and above the per-activity override is tried and the function returns on success;
    // if that call throws, control falls through to the older overridePendingTransition.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        runCatching {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0, 0)
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0, 0)
        }.onSuccess { return }
    }
    runCatching { overridePendingTransition(0, 0) }
}


fun Activity.setStatusBarColor(
    @ColorInt color: Int,
) = WindowUtils.setStatusBarColor(window, color)


fun Window?.setWindowBackgroundColor(
    @ColorInt color: Int,
) = this?.setBackgroundDrawable(ColorDrawable(color))


fun Activity.finishActivity() {
    finish()
    overrideTransitionsNone()
}


fun Activity.setupFullscreen(fullScreen: Boolean = true) {
    // Android requires window features to be requested before content is added, so this must run
    // before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window?.run {
        addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setFullscreen(fullScreen)
    }
    hideKeyboard()
}

fun Window.setFullscreen(fullScreen: Boolean = true) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = decorView.windowInsetsController
        if (controller != null) {
            controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // With fullScreen false on API 30 and above, only the swipe behavior is set and bars
            // that are already hidden are not shown again; on older APIs nothing changes, since
            // uiOptions stays 0.
            if (fullScreen) {
                controller.hide(WindowInsets.Type.statusBars())
            }
        }
    } else {
        var uiOptions = 0
        if (fullScreen) {
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
            uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        if (uiOptions > 0) {
            decorView.systemUiVisibility = uiOptions
        }
    }
}
