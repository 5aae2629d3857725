package com.google.android.gms.ads;

/** Stands in for Google Mobile Ads' banner listener (not served): the events an ad view reports. */
public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdImpression() {}

    public void onAdOpened() {}

    public void onAdClicked() {}

    public void onAdClosed() {}
}
