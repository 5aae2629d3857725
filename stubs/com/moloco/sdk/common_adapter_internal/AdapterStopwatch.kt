package com.moloco.sdk.common_adapter_internal

import android.os.SystemClock

/**
 * Stands in for the Moloco SDK's adapter stopwatch (not in the tree): started when made, it tells
 * the milliseconds since.
 */
class AdapterStopwatch {
    private val startedAt = SystemClock.elapsedRealtime()
    fun elapsedMillis(): Long = SystemClock.elapsedRealtime() - startedAt
}
