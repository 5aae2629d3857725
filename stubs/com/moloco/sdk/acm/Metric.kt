package com.moloco.sdk.acm

import com.moloco.sdk.acm.services.Stopwatch
import com.moloco.sdk.acm.services.SystemTimeProvider

/**
 * Stands in for Moloco's client-metrics timer (not in the tree): made by
 * AndroidClientMetrics.createMetric, it times from then on with the acm Stopwatch until recorded.
 */
class Metric internal constructor(
    val name: String,
    val tags: Map<String, String>,
    internal val stopwatch: Stopwatch,
) {
    val elapsedMillis: Long get() = stopwatch.elapsed

    fun withTag(key: String, value: String): Metric = Metric(name, tags + (key to value), stopwatch)

    internal companion object {
        fun start(name: String): Metric =
            Metric(name, emptyMap(), Stopwatch(SystemTimeProvider()).apply { start() })
    }
}
