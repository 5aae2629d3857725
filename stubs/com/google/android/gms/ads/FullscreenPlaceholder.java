package com.google.android.gms.ads;

import android.app.Activity;

import adstubs.AdStubs;
import adstubs.PlaceholderAd;

/**
 * Shared by the Google Mobile Ads fullscreen stand-ins (not served): a load answers on the main
 * looper, failing with code 3 (no fill) when the system property adstub.fail lists "gam"; a show
 * lays the placeholder ad over the Activity and reports showed and impression, then dismissed when
 * it is tapped, or fails with code 1 when the Activity cannot show it.
 */
public abstract class FullscreenPlaceholder {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private final ResponseInfo responseInfo = new ResponseInfo();

    protected FullscreenPlaceholder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    protected static <T> void answerLoad(T ad, AdLoadCallback<T> loadCallback) {
        AdStubs.post(() -> {
            if (AdStubs.loadFails("gam")) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    protected void showPlaceholder(Activity activity, Runnable beforeDismiss) {
        FullScreenContentCallback cb = callback;
        boolean shown = PlaceholderAd.show(activity, () -> {
            beforeDismiss.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        if (cb == null) return;
        if (shown) {
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
        } else {
            cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad can not be shown.", "com.google.android.gms.ads"));
        }
    }
}
