package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;

import adstubs.FullscreenAd;

/** Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): an app-open ad; load and show are adstubs.FullscreenAd's (network mx), shown until tapped. */
public class MaxAppOpenAd extends FullscreenAd<MaxAdListener> {
    public MaxAppOpenAd(String adUnitId) {
        super("mx", adUnitId, false);
    }

    public boolean isReady() {
        return ready();
    }

    @Override
    protected boolean staysOpen() {
        return true;
    }
}
