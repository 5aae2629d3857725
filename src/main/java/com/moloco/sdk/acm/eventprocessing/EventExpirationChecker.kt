/*
 * Decides whether a stored event is old enough to be expired.
 */
package com.moloco.sdk.acm.eventprocessing

import com.moloco.sdk.acm.db.EventEntity
import com.moloco.sdk.acm.services.TimeProvider

class EventExpirationChecker(
    private val timeProviderService: TimeProvider,
    private val thresholdSeconds: Long
) {
    fun isExpired(eventEntity: EventEntity): Boolean {
        val now = timeProviderService()
        val diff = now - eventEntity.timestamp
        // The threshold is scaled by 1000 to match the timestamp units; with 60 seconds, a
        // difference of exactly 60000 already counts as expired.
        return diff >= thresholdSeconds * 1000
    }
}
