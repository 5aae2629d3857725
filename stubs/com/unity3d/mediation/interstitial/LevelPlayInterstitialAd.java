package com.unity3d.mediation.interstitial;

import android.app.Activity;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import adstubs.AdStubs;

/** Stand-in for Unity LevelPlay (ironSource mediation, not served): loads a placeholder interstitial on the main looper (fails under adstub.fail=lvp); show: displayed, closed. */
public class LevelPlayInterstitialAd {
    private final String adUnitId;
    private LevelPlayInterstitialAdListener listener;
    private boolean ready;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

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
            listener.onAdClosed(info);
        });
    }
}
