package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

/**
 * Stands in for the BidMachine SDK core's network ad-unit manager (the core is not in the tree): it
 * keeps the auction result the networks are told of (the winning bid, or null) until the auction is
 * cleared.
 */
class NetworkAdUnitManager {
    private Response.Seatbid.Bid auctionResult;

    synchronized void notifyNetworkAuctionResult(Response.Seatbid.Bid auctionResult) {
        this.auctionResult = auctionResult;
    }

    synchronized void notifyNetworkClearAuction() {
        auctionResult = null;
    }

    synchronized Response.Seatbid.Bid getAuctionResult() {
        return auctionResult;
    }
}
