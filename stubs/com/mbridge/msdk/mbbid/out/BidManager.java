package com.mbridge.msdk.mbbid.out;

import adstubs.AdStubs;

/** Stand-in for the Mintegral SDK (com.mbridge.msdk, not on the registries): a bid for one unit answers on the main looper with a price of 1.0 and a token, or fails under adstub.fail=mtg. */
public class BidManager {
    private final String unitId;
    private BidListennerP listener;

    public BidManager(String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setBidListener(BidListennerP listener) {
        this.listener = listener;
    }

    public void bid() {
        AdStubs.post(() -> {
            if (listener == null) return;
            if (AdStubs.loadFails("mtg")) listener.onFailed("no fill");
            else listener.onSuccessed(new BidResponsed("1.0", "token-" + unitId, "bid-" + unitId));
        });
    }
}
