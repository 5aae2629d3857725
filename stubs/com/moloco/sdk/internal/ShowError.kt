package com.moloco.sdk.internal

/**
 * Stands in for the Moloco SDK core's show error (not in the tree).
 */
class ShowError

/** Stands in for the Moloco SDK core's error of an SDK operation (not in the tree). */
class SdkError
