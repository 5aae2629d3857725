package com.moloco.sdk.internal.publisher

/*
 * Stands in for the Moloco SDK core's publisher internals (not in the tree): the creative types ad
 * timeouts are set for, an ad's display state and the impression depot the ad factories take.
 */

enum class CreativeType { BANNER, BANNER_TABLET, MREC, INTERSTITIAL, REWARDED, NATIVE_BANNER, NATIVE_AD_MEDIATION }

class AdDisplayState

interface ImpressionDepotApi
