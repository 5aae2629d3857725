package com.moloco.sdk.internal

import android.util.Log

/**
 * Stands in for the Moloco SDK core's logger (not in the tree), with the members its callers use:
 * each line goes to android.util.Log under a "Moloco" prefix.
 */
object MolocoLogger {
    fun info(tag: String, message: String) {
        Log.i("Moloco$tag", message)
    }

    fun warn(tag: String, message: String, exception: Throwable? = null) {
        Log.w("Moloco$tag", message, exception)
    }

    fun error(tag: String, message: String, exception: Throwable? = null) {
        Log.e("Moloco$tag", message, exception)
    }
}
