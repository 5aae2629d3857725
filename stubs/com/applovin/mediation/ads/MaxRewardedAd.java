package com.applovin.mediation.ads;

import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

import adstubs.FullscreenAd;

/** Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): one rewarded ad per unit; load and show (with the reward) are adstubs.FullscreenAd's (network mx). */
public class MaxRewardedAd extends FullscreenAd<MaxRewardedAdListener> {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super("mx", adUnitId, true);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public boolean isReady() {
        return ready();
    }
}
