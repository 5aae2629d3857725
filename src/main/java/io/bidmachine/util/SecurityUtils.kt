/*
 * Exposes the app label, debuggable flag and version name through Context helpers, plus the
 * platform cleartext-traffic policy, which is read once and cached.
 */
package io.bidmachine.util

import android.content.Context
import android.security.NetworkSecurityPolicy

internal object SecurityUtils {

    /**
     * A null value means the policy has not been read yet. There is no locking, so concurrent
     * first calls may each query the platform.
     */
    private var cachedCleartextTrafficPermitted: Boolean? = null

    @JvmStatic
    fun getStringValue(context: Context): String =
        context.appLabel()

    @JvmStatic
    fun isFlagSet(context: Context): Boolean =
        context.isDebuggable()

    @JvmStatic
    fun isCleartextTrafficPermitted(): Boolean =
        cachedCleartextTrafficPermitted ?: run {
            val notNullable = NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()
            cachedCleartextTrafficPermitted = notNullable
            notNullable
        }

    @JvmStatic
    fun getOptionalString(context: Context): String? =
        context.appVersionName()

}
