package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;

import adstubs.FullscreenAd;

/** Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): an interstitial; load and show are adstubs.FullscreenAd's (network mx). */
public class MaxInterstitialAd extends FullscreenAd<MaxAdListener> {
    public MaxInterstitialAd(String adUnitId) {
        super("mx", adUnitId, false);
    }

    public boolean isReady() {
        return ready();
    }
}
