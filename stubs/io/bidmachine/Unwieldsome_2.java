package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

/**
 * Stands in for the BidMachine SDK core's ad response (mangled Unwieldsome_2; the core is not in
 * the tree): the request parameters it answers, its winning bid (the auction result, Unstrident),
 * its status (Eventlessly) and its release (Tesseraic).
 */
class Unwieldsome_2 {
    private final AdRequestParameters adRequestParameters;
    private Response.Seatbid.Bid bid;
    private volatile Tremelliform_2 status = Tremelliform_2.Idle;

    Unwieldsome_2(AdRequestParameters adRequestParameters, Response.Seatbid.Bid bid) {
        this.adRequestParameters = adRequestParameters;
        this.bid = bid;
    }

    AdRequestParameters getAdRequestParameters() {
        return adRequestParameters;
    }

    Tremelliform_2 getStatus() {
        return status;
    }

    void Eventlessly(Tremelliform_2 status) {
        this.status = status;
    }

    Response.Seatbid.Bid Unstrident() {
        return bid;
    }

    /** Releases the response: it leaves the store and holds no bid any more. */
    void Tesseraic() {
        Rhomboid_2.Freakpot().remove(this);
        bid = null;
        status = Tremelliform_2.Idle;
    }
}
