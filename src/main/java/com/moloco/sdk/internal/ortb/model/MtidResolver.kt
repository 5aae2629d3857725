package com.moloco.sdk.internal.ortb.model

/**
 * Accessor for the MTID in the response [Bid].
 */
fun Bid.resolveMtid(): String = ext.mtid ?: "UNKNOWN_MTID"
