/*
 * Static UI helpers open to Java callers. They cover system bars and fullscreen (passed to
 * SystemUiHelper and to extension functions), orientation naming and comparison, synthetic touch
 * events, and running Runnables on one shared HandlerTaskManager. The post, postDelayed and cancel
 * methods all go through that single instance, so cancel is given the same Runnable reference that
 * was posted.
 */
package io.bidmachine.util

import android.app.Activity
import android.content.res.Configuration
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Window

import androidx.annotation.ColorInt

import io.bidmachine.util.taskmanager.TaskManager
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager

object UiUtils {

    /**
     * Shared by post, postDelayed and cancel; each null Runnable returns before reaching it.
     */
    private val handler: TaskManager = HandlerTaskManager()

    @JvmStatic
    @Annotations.PublicApi
    fun isFullscreen(activity: Activity): Boolean? {
        return SystemUiHelper.isFullscreen(activity)
    }

    @JvmStatic
    @Annotations.PublicApi
    fun isMainThread(): Boolean {
        // A thread with no Looper gets null from myLooper, so it returns false.
        return Looper.myLooper() == Looper.getMainLooper()
    }

    @JvmStatic
    @Annotations.PublicApi
    fun isImmersive(activity: Activity, immersive: Boolean = true) {
        activity.setupFullscreen(immersive)
    }

    @JvmStatic
    @Annotations.PublicApi
    fun isWindowImmersive(window: Window, experiment: Boolean) {
        window.setFullscreen(experiment)
    }

    @JvmStatic
    @Annotations.PublicApi
    fun enableImmersive(activity: Activity) {
        // Same as calling isImmersive with its default value, true.
        isImmersive(activity, true)
    }

    @JvmStatic
    @Annotations.PublicApi
    fun resetSystemUi(activity: Activity) {
        SystemUiHelper.resetSystemUi(activity)
    }

    @JvmStatic
    @Annotations.PublicApi
    fun clearFlags(activity: Activity) {
        SystemUiHelper.clearFlags(activity)
    }

    @JvmStatic
    @Annotations.PublicApi
    fun windowColor(window: Window?, @ColorInt color: Int): Unit? = window.setWindowBackgroundColor(color)

    @JvmStatic
    @Annotations.PublicApi
    fun activityColor(activity: Activity, @ColorInt color: Int): Unit? = activity.setStatusBarColor(color)

    @JvmStatic
    @Annotations.PublicApi
    fun orientationName(orientation: Int): String {
        // Any value other than the three constants, for example -1, maps to "UNKNOWN".
        return when (orientation) {
            Configuration.ORIENTATION_UNDEFINED -> "UNDEFINED"
            Configuration.ORIENTATION_PORTRAIT -> "PORTRAIT"
            Configuration.ORIENTATION_LANDSCAPE -> "LANDSCAPE"
            else -> "UNKNOWN"
        }
    }

    // Landscape when the first dimension is larger, portrait otherwise
    @JvmStatic
    @Annotations.PublicApi
    fun compareOrientation(orientation1: Int, orientation2: Int): Int {
        // Ties count as portrait: 1080 and 1080 gives ORIENTATION_PORTRAIT, while 1920 and 1080
        // gives ORIENTATION_LANDSCAPE.
        return when {
            orientation1 > orientation2 -> Configuration.ORIENTATION_LANDSCAPE
            else -> Configuration.ORIENTATION_PORTRAIT
        }
    }

    @JvmStatic
    @Annotations.PublicApi
    fun obtainMotionEvent(action: Int, x: Int, y: Int): MotionEvent {
        // Down time and event time are both the current uptime, so the event has zero duration;
        // coordinates become floats and metaState is 0.
        return MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            action, x.toFloat(), y.toFloat(), 0
        )
    }

    @JvmStatic
    @Annotations.PublicApi
    fun post(runnable: Runnable?): Boolean {
        // A null Runnable is refused with false instead of being passed to the task manager.
        if (runnable == null) return false
        return handler.tryExecute(runnable)
    }

    @JvmStatic
    @Annotations.PublicApi
    fun postDelayed(runnable: Runnable?, delay: Long): Boolean {
        if (runnable == null) return false
        // The delay is handed to trySchedule unchanged, and its Boolean result is returned to the
        // caller.
        return handler.trySchedule(runnable, delay)
    }


    @JvmStatic
    @Annotations.PublicApi
    fun cancel(runnable: Runnable?) {
        if (runnable == null) return
        handler.cancel(runnable)
    }

}
