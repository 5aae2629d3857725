package com.moloco.sdk.internal.ilrd

/** Stands in for the Moloco SDK core's impression event (not in the tree) that ImpressionPayloadMapper reads. */
data class ImpressionEvent(val requestId: String, val timestamp: Long, val details: ImpressionDetails) {
    data class ImpressionDetails(
        val networkName: String,
        val creativeId: String?,
        val price: Double,
        val currency: String,
        val country: String?,
        val deviceType: String?,
    )
}
