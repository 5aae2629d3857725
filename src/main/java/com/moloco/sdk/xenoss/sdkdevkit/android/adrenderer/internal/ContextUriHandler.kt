package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context

/**
 * Implementation of the [UriChecker] interface that checks whether a URI can be handled
 * using the given [Context].
 */
internal class ContextUriHandler(internal val context: Context) : UriChecker {
    /**
     * Checks on every call against the held context; no result is cached here.
     */
    override fun canHandleUri(uri: String): Boolean {
        return UriResolver.canResolve(context, uri)
    }
}
