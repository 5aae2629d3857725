package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.utils.BMError;

/**
 * Stands in for the BidMachine SDK core's ad-response builder (mangled Winrace_2; the core is not
 * in the tree): the highest-priced bid of an auction response becomes an ad response for the
 * request; a response without bids is a no-fill error.
 */
final class Winrace_2 {
    interface Nordelin_2<T> {
        void onSuccess(T result);

        void Nordelin(BMError error);
    }

    private Winrace_2() {}

    static void Nordelin(AdRequestParameters adRequestParameters,
                         NetworkAdUnitManager networkAdUnitManager,
                         Response response,
                         Nordelin_2<Unwieldsome_2> callback) {
        Response.Seatbid.Bid best = null;
        if (response != null) {
            for (Response.Seatbid seatbid : response.getSeatbidList()) {
                for (Response.Seatbid.Bid bid : seatbid.getBidList()) {
                    if (best == null || bid.getPrice() > best.getPrice()) best = bid;
                }
            }
        }
        if (best == null) {
            callback.Nordelin(new BMError(BMError.LoadFailed, 204, "No fill"));
        } else {
            callback.onSuccess(new Unwieldsome_2(adRequestParameters, best));
        }
    }
}
