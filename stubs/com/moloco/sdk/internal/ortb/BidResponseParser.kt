package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.Outcome
import com.moloco.sdk.internal.ortb.model.OrtbResponse

/**
 * Stands in for the Moloco SDK core's bid-response parser interface (not in the tree): what
 * BidResponseParserImpl implements and OrtbModule hands out.
 */
interface BidResponseParser {
    suspend operator fun invoke(bidResponse: String): Outcome<OrtbResponse, Exception>
}
