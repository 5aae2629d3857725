package com.mbridge.msdk.mbbid.out;

/** Stand-in for the Mintegral SDK (com.mbridge.msdk, not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public class BidLossCode {
    private final int code;

    private BidLossCode(int code) {
        this.code = code;
    }

    public static BidLossCode bidPriceNotHighest() {
        return new BidLossCode(102);
    }

    public int getCurrentCode() { return code; }
}
