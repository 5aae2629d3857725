package com.moloco.sdk.internal.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * Stands in for the Moloco SDK core's OpenRTB response model (not in the tree): the fields that
 * BidResponseParserImpl, SubstituteAuctionPriceMacros and MtidResolver read, under their OpenRTB
 * names (seatbid, bid, price, adm, nurl, ext.mtid). kotlinx-serialization decodes it.
 */

@Serializable
data class OrtbResponse(
    @SerialName("seatbid") val seatBids: List<SeatBid> = emptyList(),
)

@Serializable
data class SeatBid(
    @SerialName("bid") val bids: List<Bid> = emptyList(),
)

@Serializable
data class Bid(
    val price: Float? = null,
    val adm: String,
    val nurl: String? = null,
    val ext: BidExt = BidExt(),
)

@Serializable
data class BidExt(
    val mtid: String? = null,
)
