package com.moloco.sdk.acm.http

import com.moloco.sdk.MetricsRequest

/**
 * This class is used to separate the metrics into counters and timers.
 */
class MetricsBatch(
    val counts: List<MetricsRequest.Metrics.Counter>,
    val timers: List<MetricsRequest.Metrics.Timer>
)
