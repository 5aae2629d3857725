/*
 * Declares the persistent transport type with a factory that builds its implementation around a
 * given worker.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

internal interface PersistentHttpRequestTransport : PersistentHttpRequestSender {

    companion object {
        fun create(worker: HttpRequestWorker): PersistentHttpRequestTransport =
            PersistentHttpRequestTransportImpl(worker)
    }
}
