package com.moloco.sdk.xenoss.sdkdevkit.android.core

import com.moloco.sdk.internal.MolocoLogger

internal class WebBrowserUserAgentService : StringSupplier {

    private val tag = "WebBrowserUserAgentService"

    // Cached system user agent; empty when it is missing or blank.
    private val userAgent by lazy {
        try {
            // Computed once on first use; any failure, blank or missing value all yield an empty
            // string.
            val property = System.getProperty("http.agent")
            if (!property.isNullOrBlank()) property else ""
        } catch (e: Exception) {
            MolocoLogger.error(tag, e.toString())
            ""
        }
    }

    /**
     * Returns the cached user agent.
     */
    internal fun readCachedUserAgent(): String = userAgent

    /**
     * Lets callers get the agent by calling the service as a function.
     */
    override operator fun invoke(): String = readCachedUserAgent()
}
