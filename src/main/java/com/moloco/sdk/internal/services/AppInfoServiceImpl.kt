/*
 * Builds the app's label, package name and version name from the Context and its package info,
 * then caches the result for later calls; a failed lookup is not cached, so the next call tries
 * again.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Implementation of [AppInfoService] that provides information about application.
 */
@StabilityInferred(parameters = 0)
internal class AppInfoServiceImpl(private val context: Context) : AppInfoService {

    private var cachedInfo: AppInfo? = null

    /**
     * Returns information about application.
     *
     * @return Information about application as [AppInfo] object.
     */
    override fun getAppInfo(): AppInfo {
        if (cachedInfo == null) {
            // Any exception from the package manager lookups becomes null here instead of
            // propagating.
            cachedInfo = runCatching {
                val applicationName: String = context.packageManager.getApplicationLabel(
                    context.applicationInfo
                ).toString()

                val packageInfo = context.getAppPackageInfo()
                val version = packageInfo.versionName ?: ""
                val packageName = packageInfo.packageName

                AppInfo(applicationName, packageName, version)
            }.getOrNull()
        }

        // On failure, callers get an AppInfo of three empty strings.
        return cachedInfo ?: AppInfo("", "", "")
    }
}
