package com.moloco.sdk.publisher.bidrequest

/**
 * Stands in for the Moloco SDK's bid-request geo (not in the tree): where the init response puts
 * the device.
 */
data class Geo(
    val city: String?,
    val country: String?,
    val region: String?,
    val zipCode: String?,
    val latitude: Float?,
    val longitude: Float?,
)
