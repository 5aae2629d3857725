package com.moloco.sdk.acm

import com.moloco.sdk.MetricsRequest
import com.moloco.sdk.acm.http.ApiProvider
import com.moloco.sdk.acm.http.MetricsBatch
import com.moloco.sdk.internal.MolocoLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Stands in for Moloco's client-metrics library entry point (not in the tree), with the members the
 * recorders call. Each recorded event or timer goes out at once, as a MetricsBatch of one, through
 * the ACM service of ApiProvider (set up by its caller); nothing is stored or batched over time.
 */
object AndroidClientMetrics {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun createMetric(eventName: String): Metric = Metric.start(eventName)

    fun recordEvent(event: Event) {
        post(MetricsBatch(listOf(MetricsRequest.Metrics.Counter(event.name, tagsOf(event.tags), 1)), emptyList()))
    }

    fun recordMetric(metric: Metric) {
        post(MetricsBatch(emptyList(), listOf(MetricsRequest.Metrics.Timer(metric.name, tagsOf(metric.tags), metric.elapsedMillis))))
    }

    private fun tagsOf(tags: Map<String, String>): List<String> = tags.map { (key, value) -> "$key:$value" }

    private fun post(batch: MetricsBatch) {
        scope.launch {
            try {
                ApiProvider.api().send(batch)
            } catch (e: Exception) {
                MolocoLogger.warn("AndroidClientMetrics", "Failed to send metrics", e)
            }
        }
    }
}
