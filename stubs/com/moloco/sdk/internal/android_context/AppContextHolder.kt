package com.moloco.sdk.internal.android_context

import android.content.Context

/**
 * Stands in for the Moloco SDK core's holder of the application context (not in the tree), as
 * AndroidContextProvider reads and sets it.
 */
object AppContextHolder {
    lateinit var appContext: Context
}
