package com.mbridge.msdk.mbbid.out;

/** Stand-in for the Mintegral SDK (com.mbridge.msdk, not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public class BidResponsed {
    private final String price;
    private final String bidToken;

    public BidResponsed(String price, String bidToken) {
        this.price = price;
        this.bidToken = bidToken;
    }

    public String getPrice() { return price; }

    public String getBidToken() { return bidToken; }
}
