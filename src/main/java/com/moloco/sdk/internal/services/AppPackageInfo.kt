/*
 * Fetches this app's own PackageInfo with no extra flags, choosing the overload by API level.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * Wrapper for getting package info.
 */
internal fun Context.getAppPackageInfo(): PackageInfo {
    // API 33 added the PackageInfoFlags overload, while older devices only have the int-flags one.
    return if (Build.VERSION.SDK_INT >= 33) {
        this.packageManager.getPackageInfo(
            this.packageName, PackageManager.PackageInfoFlags.of(0)
        )
    } else {
        this.packageManager.getPackageInfo(this.packageName, 0)
    }
}
