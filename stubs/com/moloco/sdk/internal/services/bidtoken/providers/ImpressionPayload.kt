package com.moloco.sdk.internal.services.bidtoken.providers

/** Stands in for the Moloco SDK core's impression payload of bid tokens (not in the tree). */
data class ImpressionPayload(
    val requestId: String,
    val timestamp: Long,
    val networkName: String,
    val creativeId: String?,
    val price: Double,
    val currency: String,
    val country: String?,
    val deviceType: String?,
)
