package com.moloco.sdk.internal

/**
 * Stands in for the Moloco SDK core's show error (not in the tree): what went wrong showing an ad.
 */
data class ShowError(val description: String)

/** Stands in for the Moloco SDK core's error of an SDK operation (not in the tree). */
data class SdkError(val description: String)
