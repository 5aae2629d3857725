/*
 * Decodes a bid response JSON string into an OrtbResponse on the IO dispatcher. It then replaces
 * ${AUCTION_PRICE} in each bid's adm and nurl with that bid's price.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.Outcome
import com.moloco.sdk.internal.ortb.model.OrtbResponse
import com.moloco.sdk.internal.scheduling.Schedulers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class BidResponseParserImpl(private val json: Json) : BidResponseParser {
    private val scheduler = Schedulers.getDispatchers()
    override suspend fun invoke(bidResponse: String): Outcome<OrtbResponse, Exception> {
        return withContext(scheduler.io) {
            try {
                val ortbResponse = json.decodeFromString<OrtbResponse>(bidResponse).let { ortbResponse ->
                    ortbResponse.substituteAuctionPrices()
                }
                Outcome.Success(ortbResponse)
            } catch (e: Exception) {
                // Any exception from decoding or from substitution is returned as a Failure rather
                // than thrown to the caller.
                Outcome.Failure(e)
            }
        }
    }
}
