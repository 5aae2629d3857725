/*
 * Defines the recording contract: createMetric defaults to AndroidClientMetrics, and both
 * companion factories return a MediationRecorder, with or without a mediator name.
 */
package com.moloco.sdk.acm.recorder

import com.moloco.sdk.acm.AndroidClientMetrics
import com.moloco.sdk.acm.Event
import com.moloco.sdk.acm.Metric

public interface Recorder {
    public fun recordEvent(event: Event)

    public fun recordMetric(event: Metric)

    public fun createMetric(eventName: String): Metric {
        return AndroidClientMetrics.createMetric(eventName)
    }

    public companion object {
        public fun create(): Recorder = MediationRecorder()

        public fun forMediation(mediation: String): Recorder = MediationRecorder(mediation)
    }
}
