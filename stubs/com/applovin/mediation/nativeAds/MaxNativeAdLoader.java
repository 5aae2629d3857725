package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import adstubs.AdStubs;

/** Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): loadAd loads a placeholder native ad on the main looper (fails under adstub.fail=mx); render pays its revenue. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        AdStubs.post(() -> {
            if (listener == null) return;
            if (AdStubs.loadFails("mx")) listener.onNativeAdLoadFailed(adUnitId, new MaxError(204, "No Fill"));
            else listener.onNativeAdLoaded(null, new MaxAd(adUnitId));
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        return true;
    }

    public void destroy(MaxAd ad) {}

    public void destroy() {}
}
