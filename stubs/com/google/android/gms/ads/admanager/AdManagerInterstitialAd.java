package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Stands in for Google Mobile Ads' Ad Manager interstitial (not served): a placeholder ad, see FullscreenPlaceholder. */
public class AdManagerInterstitialAd extends InterstitialAd {
    private AdManagerInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        answerLoad(new AdManagerInterstitialAd(adUnitId), loadCallback);
    }

    public void show(Activity activity) {
        showPlaceholder(activity, () -> {});
    }
}
