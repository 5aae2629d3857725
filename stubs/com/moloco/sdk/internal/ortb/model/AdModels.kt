package com.moloco.sdk.internal.ortb.model

/*
 * Stands in for the Moloco SDK core's ad models beside the OpenRTB response (not in the tree): an
 * ad's metadata, the bid model and ad extension VAST options carry, and the VAST error code.
 */

class AdMetadata

class BidModel

class AdExtension

enum class VastErrorCode { XML_PARSING, MEDIA_FILE_NOT_FOUND, UNDEFINED }

data class AdConfig(val creativeType: String)
