package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the BidMachine SDK core's ad-response store (mangled Rhomboid_2; the core is not in
 * the tree): responses are kept (Liman) and an idle one whose parameters match a request is taken
 * out for it (Newsdealer).
 */
final class Rhomboid_2 {
    private static final Rhomboid_2 INSTANCE = new Rhomboid_2();

    private final List<Unwieldsome_2> responses = new ArrayList<>();

    static Rhomboid_2 Freakpot() {
        return INSTANCE;
    }

    synchronized void Liman(Unwieldsome_2 adResponse) {
        if (!responses.contains(adResponse)) responses.add(adResponse);
    }

    synchronized Unwieldsome_2 Newsdealer(AdRequestParameters adRequestParameters) {
        for (Unwieldsome_2 response : responses) {
            if (response.getStatus() == Tremelliform_2.Idle
                    && response.getAdRequestParameters().isParametersMatched(adRequestParameters)) {
                responses.remove(response);
                response.Eventlessly(Tremelliform_2.Busy);
                return response;
            }
        }
        return null;
    }

    synchronized void remove(Unwieldsome_2 adResponse) {
        responses.remove(adResponse);
    }
}
