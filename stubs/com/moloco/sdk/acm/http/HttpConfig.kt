package com.moloco.sdk.acm.http

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Stands in for the client-metrics HTTP configuration (not in the tree) that ApiProvider builds
 * from its client and URL and hands out as the AcmService: a batch is POSTed to the URL as JSON
 * ({"counts":[{name,tags,count}],"timers":[{name,tags,elapsedMillis}]}) in place of the protobuf
 * MetricsRequest.
 */
class HttpConfig(val httpClient: HttpClient, val apiUrl: String) : AcmService {
    override suspend fun send(batch: MetricsBatch) {
        fun entry(name: String, tags: List<String>, key: String, value: Long) = buildJsonObject {
            put("name", name)
            putJsonArray("tags") { tags.forEach { add(it) } }
            put(key, value)
        }
        val body = buildJsonObject {
            putJsonArray("counts") { batch.counts.forEach { add(entry(it.name, it.tags, "count", it.count.toLong())) } }
            putJsonArray("timers") { batch.timers.forEach { add(entry(it.name, it.tags, "elapsedMillis", it.elapsedMillis)) } }
        }
        val response = httpClient.post(apiUrl) {
            contentType(ContentType.Application.Json)
            setBody(body.toString())
        }
        check(response.status.isSuccess()) { "ACM endpoint answered ${response.status}: ${response.bodyAsText()}" }
    }
}
