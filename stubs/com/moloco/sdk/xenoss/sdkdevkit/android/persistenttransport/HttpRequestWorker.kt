package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.scheduling.AppScopes
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/*
 * Stands in for the Moloco SDK core's HTTP transports (not in the tree): the worker that posts
 * queued requests, retrying a failed one a few times (the SDK hands these to WorkManager), and the
 * persistent and non-persistent senders over it. A request with an id can be cancelled while it
 * waits.
 */
class HttpRequestWorker(private val client: HttpClient, private val attempts: Int = 3) {
    private val jobs = ConcurrentHashMap<String, Job>()

    fun enqueue(url: String, body: ByteArray, type: ContentType, requestId: String?) {
        val job = AppScopes.ioScope.launch {
            for (attempt in 1..attempts) {
                val ok = try {
                    client.post(url) { contentType(type); setBody(body) }.status.isSuccess()
                } catch (e: Exception) {
                    MolocoLogger.warn("HttpRequestWorker", "POST $url failed", e)
                    false
                }
                if (ok) break
                delay(attempt * 500L)
            }
            if (requestId != null) jobs.remove(requestId)
        }
        if (requestId != null) jobs[requestId] = job
    }

    fun cancel(requestId: String) {
        jobs.remove(requestId)?.cancel()
    }
}

internal class PersistentHttpRequestTransportImpl(private val worker: HttpRequestWorker) : PersistentHttpRequestTransport {
    override fun sendPost(url: String, body: ByteArray, contentType: ContentType, requestId: String?) =
        worker.enqueue(url, body, contentType, requestId)

    override fun cancelRequest(requestId: String) = worker.cancel(requestId)
}

class NonPersistentHttpRequestSenderImpl(client: HttpClient) : NonPersistentHttpRequestSender {
    private val worker = HttpRequestWorker(client, attempts = 1)

    override fun sendPost(url: String, body: ByteArray, contentType: ContentType, requestId: String?) =
        worker.enqueue(url, body, contentType, requestId)

    override fun cancelRequest(requestId: String) = worker.cancel(requestId)
}

/** The tracker of ad events the ad factories take (no member is called). */
interface EventTracker
