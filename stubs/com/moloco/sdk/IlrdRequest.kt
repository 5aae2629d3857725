package com.moloco.sdk

/**
 * Stands in for the Moloco SDK's generated protobuf IlrdRequest (not in the tree): the MAX and
 * LevelPlay impressions as plain values.
 */
object IlrdRequest {
    data class MaxImpression(val adUnitId: String, val networkName: String, val revenue: Double)
    data class LevelPlayImpression(val instanceId: String, val adNetwork: String, val revenue: Double)
}
