package com.moloco.sdk.acm.services

import java.util.concurrent.atomic.AtomicLong

// A timer to measure elapsed time.
internal class Stopwatch(private val timeProviderService: TimeProvider) {

    // The start time of the timer.
    val startTime = AtomicLong(0L)

    // Retrieves the currently elapsed time.
    val elapsed: Long
        get() = timeProviderService() - startTime.get()

    // Starts the timer.
    fun start() {
        // Until this runs, startTime is 0, so elapsed equals the raw provider time.
        startTime.set(timeProviderService())
    }
}
