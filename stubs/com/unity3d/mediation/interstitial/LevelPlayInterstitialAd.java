package com.unity3d.mediation.interstitial;

import adstubs.FullscreenAd;

/** Stand-in for Unity LevelPlay (ironSource mediation, not served): an interstitial; load and show are adstubs.FullscreenAd's (network lvp). */
public class LevelPlayInterstitialAd extends FullscreenAd<LevelPlayInterstitialAdListener> {
    public LevelPlayInterstitialAd(String adUnitId) {
        super("lvp", adUnitId, false);
    }

    public boolean isAdReady() {
        return ready();
    }
}
