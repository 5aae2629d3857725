package com.applovin.mediation.ads;

/** Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class MaxAdView {
    private final String adUnitId;

    public MaxAdView(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void destroy() {}
}
