package com.moloco.sdk.internal.ortb.model

/*
 * Stands in for the Moloco SDK core's ad models beside the OpenRTB response (not in the tree): an
 * ad's metadata, the bid model and ad extension VAST options carry, and the VAST error code.
 */

data class AdMetadata(val adUnitId: String, val bid: Bid? = null)

data class BidModel(val bid: Bid)

data class AdExtension(val values: Map<String, String> = emptyMap())

enum class VastErrorCode(val code: Int) { XML_PARSING(100), MEDIA_FILE_NOT_FOUND(401), UNDEFINED(900) }

data class AdConfig(val creativeType: String)
