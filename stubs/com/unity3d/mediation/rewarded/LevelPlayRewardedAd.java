package com.unity3d.mediation.rewarded;

import android.app.Activity;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import adstubs.AdStubs;

/** Stand-in for Unity LevelPlay (ironSource mediation, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class LevelPlayRewardedAd {
    private final String adUnitId;
    private LevelPlayRewardedAdListener listener;
    private boolean ready;

    public LevelPlayRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(LevelPlayRewardedAdListener listener) {
        this.listener = listener;
    }

    /** Fails with 509 (no fill) when "lvp" is listed in adstub.fail. */
    public void loadAd() {
        AdStubs.post(() -> {
            if (AdStubs.loadFails("lvp")) {
                if (listener != null) listener.onAdLoadFailed(new LevelPlayAdError(509, "no fill"));
                return;
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(new LevelPlayAdInfo(adUnitId));
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Displayed, rewarded, closed. */
    public void showAd(Activity activity) {
        boolean wasReady = ready;
        ready = false;
        AdStubs.post(() -> {
            if (listener == null) return;
            LevelPlayAdInfo info = new LevelPlayAdInfo(adUnitId);
            if (!wasReady) {
                listener.onAdDisplayFailed(new LevelPlayAdError(509, "ad not ready"), info);
                return;
            }
            listener.onAdDisplayed(info);
            listener.onAdRewarded(new LevelPlayReward(), info);
            listener.onAdClosed(info);
        });
    }
}
