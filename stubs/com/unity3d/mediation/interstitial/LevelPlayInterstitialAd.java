package com.unity3d.mediation.interstitial;

/** Stand-in for Unity LevelPlay (ironSource mediation, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class LevelPlayInterstitialAd {
    private final String adUnitId;
    private boolean ready;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isAdReady() {
        return ready;
    }
}
