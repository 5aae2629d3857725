package com.unity3d.mediation.rewarded;

import adstubs.FullscreenAd;

/** Stand-in for Unity LevelPlay (ironSource mediation, not served): a rewarded ad; load and show (with the reward) are adstubs.FullscreenAd's (network lvp). */
public class LevelPlayRewardedAd extends FullscreenAd<LevelPlayRewardedAdListener> {
    public LevelPlayRewardedAd(String adUnitId) {
        super("lvp", adUnitId, true);
    }

    public boolean isAdReady() {
        return ready();
    }
}
