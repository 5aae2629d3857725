/*
 * Returns the host app's package name by reading it from the Context that AndroidContextProvider
 * supplies.
 */
package com.moloco.sdk.internal

import android.content.Context
import com.moloco.sdk.internal.android_context.AndroidContextProvider

/** Package name.
 */
internal fun appPackageName(): String {
    val ctx: Context = AndroidContextProvider.getContext(null)
    val pkg: String = ctx.packageName
    return pkg
}
