package com.kwai.network.sdk.loader.common.interf;

/** Stand-in for the Kwai Ads SDK (com.kwai.network.sdk, not on the registries): a loaded ad's bid notices; only the members the ad SDK calls. */
public class BidController {
    public void sendBidWin(String price) {}

    public void sendBidLose(String price, String winnerPrice) {}
}
