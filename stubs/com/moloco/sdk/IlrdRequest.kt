package com.moloco.sdk

/**
 * Stands in for the Moloco SDK's generated protobuf IlrdRequest (not in the tree): the MAX and
 * LevelPlay impression messages IlrdDataSource wraps (no field is read).
 */
object IlrdRequest {
    class MaxImpression
    class LevelPlayImpression
}
