package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.ortb.model.OrtbResponse

// Find the ${AUCTION_PRICE} macro
val auctionPriceMacro = Regex("""\$\{AUCTION_PRICE\}""")

// Substitute the ${AUCTION_PRICE} macro with the price
fun String.substituteAuctionPrice(price: Float?): String = replace(auctionPriceMacro, price?.toString() ?: "")

// Substitute the ${AUCTION_PRICE} macro in the `adm` and `nurl` fields with the price
fun OrtbResponse.substituteAuctionPrices() = copy(
    seatBids = seatBids.map { seatBid ->
        seatBid.copy(
            bids = seatBid.bids.map { bid ->
                val auctionPrice = bid.price
                // A null price replaces the macro with an empty string, while a null nurl stays
                // null rather than becoming empty.
                bid.copy(
                    adm = bid.adm.substituteAuctionPrice(auctionPrice),
                    nurl = bid.nurl?.let { nurl ->
                        nurl.substituteAuctionPrice(auctionPrice)
                    },
                )
            }
        )
    }
)
