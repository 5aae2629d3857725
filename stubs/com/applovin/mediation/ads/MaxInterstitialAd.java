package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;

/** Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }
}
