package com.moloco.sdk.acm.http

/**
 * Stands in for the client-metrics ACM service (not in the tree) that ApiProvider.api() hands out:
 * it sends one batch of counters and timers.
 */
interface AcmService {
    suspend fun send(batch: MetricsBatch)
}
