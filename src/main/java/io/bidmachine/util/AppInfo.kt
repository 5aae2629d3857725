/*
 * Keeps app-level values in top-level fields shared by the whole process, so each value is read
 * from the package manager once and reused until resetCaches clears it.
 */
package io.bidmachine.util

import android.content.Context
import android.content.pm.ApplicationInfo

private var cachedVersionName: String? = null

private var cachedAppLabel: String? = null

private var rootedState: Boolean? = null

fun setRootedState(rooted: Boolean?) {
    rootedState = rooted
}

fun currentRootedState(): Boolean? = rootedState

fun Context.appVersionName(): String? {
    // Only a non-null version name is cached, so a failed or null lookup is tried again on the
    // next call.
    return cachedVersionName
        ?: runCatching { packageManager.getPackageInfo(packageName, 0).versionName }
            .getOrNull()
            ?.also { cachedVersionName = it }
}

fun Context.isDebuggable(): Boolean {
    return (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

fun Context.appLabel(): String {
    var label = cachedAppLabel
    // The label is cached whatever text it holds; only resetCaches forces a fresh read.
    if (label == null) {
        label = this.packageManager.getApplicationLabel(this.applicationInfo).toString()
        cachedAppLabel = label
    }
    return label
}

/**
 * Clears internal app-info caches to force re-read.
 */
internal fun resetCaches() {
    cachedAppLabel = null
    cachedVersionName = null
    rootedState = null
}
