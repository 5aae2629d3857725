package com.moloco.sdk.xenoss.sdkdevkit.android.core

import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder

/**
 * Applies a timeout to the request.
 *
 * @param timeoutMs The timeout in milliseconds.
 */
internal fun HttpRequestBuilder.applyTimeout(timeoutMs: Long) {
    // Needs the HttpTimeout plugin on the client; Ktor rejects the request otherwise.
    timeout {
        requestTimeoutMillis = timeoutMs
    }
}
