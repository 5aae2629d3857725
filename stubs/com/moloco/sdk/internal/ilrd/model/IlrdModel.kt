package com.moloco.sdk.internal.ilrd.model

/** Stands in for the Moloco SDK core's impression-level revenue record (not in the tree). */
data class IlrdModel(val network: String, val revenue: Double, val currency: String)
