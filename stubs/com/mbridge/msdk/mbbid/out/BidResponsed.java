package com.mbridge.msdk.mbbid.out;

/** Stand-in for the Mintegral SDK (com.mbridge.msdk, not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public class BidResponsed {
    private final String price;
    private final String bidToken;
    private final String bidId;

    public BidResponsed(String price, String bidToken) {
        this(price, bidToken, "");
    }

    public BidResponsed(String price, String bidToken, String bidId) {
        this.price = price;
        this.bidToken = bidToken;
        this.bidId = bidId;
    }

    public String getPrice() { return price; }

    public String getBidToken() { return bidToken; }

    public String getBidId() { return bidId; }

    public void sendWinNotice(android.content.Context context) {}

    public void sendLossNotice(android.content.Context context, BidLossCode code) {}
}
