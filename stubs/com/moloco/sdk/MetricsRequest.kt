package com.moloco.sdk

/**
 * Stands in for the generated protobuf message MetricsRequest of Moloco's client metrics (not in
 * the tree): the counter and timer entries that acm/http/MetricsBatch carries, as plain values.
 */
class MetricsRequest {
    class Metrics {
        data class Counter(val name: String, val tags: List<String>, val count: Int)

        data class Timer(val name: String, val tags: List<String>, val elapsedMillis: Long)
    }
}
