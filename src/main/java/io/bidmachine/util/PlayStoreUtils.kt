/*
 * Wraps Context and Uri helpers for turning URLs into intents, checking whether they resolve and
 * opening them. Most methods delegate directly. findPlayStoreComponent picks the Play Store
 * activity out of a list of resolved intent handlers.
 */
package io.bidmachine.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import io.bidmachine.Executable

internal object PlayStoreUtils {

    /**
     * Package name of the Google Play Store app.
     */
    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    @JvmStatic
    fun resolvePlayStore(context: Context, intent: Intent): ComponentName? {
        return context.resolveActivityComponent(intent)
    }

    @JvmStatic
    fun findPlayStoreComponent(resolveInfoList: List<ResolveInfo>): ComponentName? {
        // The first matching entry wins; an empty list or no match yields null.
        return resolveInfoList
            .firstOrNull { it.activityInfo.packageName == PLAY_STORE_PACKAGE }
            ?.let {
                // This return exits findPlayStoreComponent itself, not just the let block.
                return ComponentName(it.activityInfo.packageName, it.activityInfo.name)
            }
    }

    @JvmStatic
    fun urlToIntent(url: String): Intent {
        return uriToIntent(Uri.parse(url))
    }

    @JvmStatic
    fun uriToIntent(uri: Uri): Intent {
        return uri.toIntent()
    }

    @JvmStatic
    fun isAvailable(context: Context, url: String?): Boolean {
        return context.canOpenUrl(url)
    }

    @JvmStatic
    fun canResolve(context: Context, intent: Intent): Boolean {
        return context.canResolveIntent(intent)
    }

    @JvmStatic
    fun tryOpen(context: Context, url: String?, callback: Executable<Boolean>?): Boolean {
        return context.openUrl(url, callback)
    }

}
