package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;

/** Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class MaxNativeAdLoader {
    private final String adUnitId;

    public MaxNativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void destroy(MaxAd ad) {}

    public void destroy() {}
}
