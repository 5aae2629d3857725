package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import io.ktor.http.ContentType

/**
 * Network client providing ability to send and cancel requests through [delegate].
 */
internal class BestAttemptHttpRequestClient(
    private val delegate: HttpRequestSender,
) : HttpRequestSender {

    override fun sendPost(
        url: String,
        body: ByteArray,
        contentType: ContentType,
        traceId: String?,
    ) {
        // traceId is forwarded; the delegate receives url, body, content type and traceId.
        delegate.sendPost(url, body, contentType, traceId)
    }

    override fun cancelRequest(url: String) {
        delegate.cancelRequest(url)
    }
}
