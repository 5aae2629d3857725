/*
 * Builds one shared best-attempt HTTP client on first use. It wraps the persistent request sender
 * when the service locator can supply one, and TransportProvider's transport otherwise.
 * transportRef and cachedTransport both return that same lazily created instance.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import androidx.annotation.VisibleForTesting
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.service_locator.ServiceLocator

// Lazily created singleton [BestAttemptHttpRequestClient] instance.
internal val transportLazy = lazy { createTransport() }

/**
 * Creates new [BestAttemptHttpRequestClient].
 *
 * Will also handle error if the [PersistentHttpRequestTransport] cannot be created.
 */
@VisibleForTesting
internal fun createTransport(): BestAttemptHttpRequestClient {
    val delegate: HttpRequestSender = try {
        ServiceLocator.PersistentTransportModule.persistentHttpRequest()
    } catch (e: Exception) {
        MolocoLogger.warn(
            "BestAttemptHttpRequest",
            "Failed to create PersistentHttpRequest, invoking NonPersistendHttpRequest",
            e
        )
        // Any Exception from the locator is logged and swallowed, so creation falls back instead
        // of failing.
        TransportProvider.getTransport()
    }
    return BestAttemptHttpRequestClient(delegate)
}

internal fun transportRef(): HttpRequestSender = cachedTransport()

internal fun cachedTransport(): BestAttemptHttpRequestClient = transportLazy.value
