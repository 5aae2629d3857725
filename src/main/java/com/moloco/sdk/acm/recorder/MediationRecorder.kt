/*
 * Forwards events and metrics to AndroidClientMetrics, adding a "mediator" tag when a non-empty
 * mediator name was passed in at construction.
 */
package com.moloco.sdk.acm.recorder

import androidx.annotation.VisibleForTesting

import com.moloco.sdk.acm.AndroidClientMetrics
import com.moloco.sdk.acm.Event
import com.moloco.sdk.acm.Metric

@VisibleForTesting
public class MediationRecorder(private val mediator: String? = null) : Recorder {
    override fun recordEvent(event: Event) {
        // Null and empty names both skip tagging, so recorders built by Recorder.create() forward
        // events and metrics unchanged.
        if (!mediator.isNullOrEmpty()) {
            AndroidClientMetrics.recordEvent(event.withTag("mediator", mediator))
        } else {
            AndroidClientMetrics.recordEvent(event)
        }
    }

    override fun recordMetric(event: Metric) {
        if (!mediator.isNullOrEmpty()) {
            AndroidClientMetrics.recordMetric(event.withTag("mediator", mediator))
        } else {
            AndroidClientMetrics.recordMetric(event)
        }
    }
}
