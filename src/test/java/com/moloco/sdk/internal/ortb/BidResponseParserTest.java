/*
 * Runs the ORTB response parser from Java by bridging its suspend call through runBlocking, then
 * checks the parsed bids. parse() blocks until the parser returns an Outcome: Success with the
 * response, or Failure. The first test checks price-macro substitution in adm and nurl, the mtid
 * lookup, and a bid with no price, nurl or ext. The second test expects Failure for a sparse
 * response and for text that is not JSON.
 */
package com.moloco.sdk.internal.ortb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.moloco.sdk.internal.Outcome;
import com.moloco.sdk.internal.ortb.model.Bid;
import com.moloco.sdk.internal.ortb.model.MtidResolverKt;
import com.moloco.sdk.internal.ortb.model.OrtbResponse;

import org.junit.Test;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The ORTB module's parser reads a bid with its ad markup and puts the price into its macros. */
public class BidResponseParserTest {

    /**
     * The warnings are suppressed because the coroutine's continuation is passed on as a raw
     * Continuation and the runBlocking result is cast without a check.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Outcome<OrtbResponse, Exception> parse(String body) throws InterruptedException {
        BidResponseParser parser = OrtbModule.getOrtbClient();
        // From Java a suspend function takes a trailing Continuation. runBlocking supplies one
        // from its coroutine and holds this thread until the result is ready.
        return (Outcome<OrtbResponse, Exception>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> parser.invoke(body, (Continuation) cont));
    }

    @Test
    public void parsesBidsAndSubstitutesTheAuctionPrice() throws Exception {
        // The first bid sets price, adm, nurl and ext. The second has only adm, so it shows what
        // happens when the price, nurl and ext are missing.
        String body = "{\"id\":\"r1\",\"cur\":\"USD\",\"seatbid\":[{\"seat\":\"moloco\",\"bid\":["
                + "{\"id\":\"b1\",\"price\":1.25,\"adm\":\"<VAST version=\\\"4.0\\\"><Ad/></VAST><img src=\\\"https://w/p?p=${AUCTION_PRICE}\\\"/>\","
                + "\"nurl\":\"https://w/win?price=${AUCTION_PRICE}\",\"ext\":{\"mtid\":\"m-42\"}},"
                + "{\"adm\":\"<div>${AUCTION_PRICE}</div>\"}]}]}";

        Outcome<OrtbResponse, Exception> outcome = parse(body);
        assertTrue(outcome instanceof Outcome.Success);
        OrtbResponse response = ((Outcome.Success<OrtbResponse, Exception>) outcome).getValue();
        assertEquals(1, response.getSeatBids().size());
        Bid first = response.getSeatBids().get(0).getBids().get(0);
        assertEquals(1.25f, first.getPrice(), 0f);
        // Each price macro becomes 1.25, and the JSON-escaped quotes come back as plain quotes.
        assertEquals("<VAST version=\"4.0\"><Ad/></VAST><img src=\"https://w/p?p=1.25\"/>", first.getAdm());
        assertEquals("https://w/win?price=1.25", first.getNurl());
        assertEquals("m-42", MtidResolverKt.resolveMtid(first));

        Bid second = response.getSeatBids().get(0).getBids().get(1);
        // The second bid has no price, so its macro is replaced by an empty string rather than by
        // a number.
        assertEquals("<div></div>", second.getAdm());
        assertNull(second.getNurl());
        // Without ext.mtid the resolver falls back to UNKNOWN_MTID.
        assertEquals("UNKNOWN_MTID", MtidResolverKt.resolveMtid(second));
        // getOrtbClient hands out the same parser object on every call.
        assertSame(OrtbModule.getOrtbClient(), OrtbModule.getOrtbClient());
    }

    @Test
    public void malformedResponseIsAFailure() throws Exception {
        // The bid holds only a price and the response has no id, and this is expected to yield
        // Failure rather than an exception.
        Outcome<OrtbResponse, Exception> outcome = parse("{\"seatbid\":[{\"bid\":[{\"price\":2}]}]}");
        assertTrue(outcome instanceof Outcome.Failure);
        assertTrue(parse("not json") instanceof Outcome.Failure);
    }
}
