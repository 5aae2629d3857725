package com.unity3d.mediation.interstitial;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

/** Stand-in for Unity LevelPlay (ironSource mediation, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public interface LevelPlayInterstitialAdListener {
    void onAdLoaded(LevelPlayAdInfo info);

    void onAdLoadFailed(LevelPlayAdError error);

    void onAdDisplayed(LevelPlayAdInfo info);

    default void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo info) {}

    default void onAdClicked(LevelPlayAdInfo info) {}

    default void onAdClosed(LevelPlayAdInfo info) {}

    default void onAdInfoChanged(LevelPlayAdInfo info) {}
}
