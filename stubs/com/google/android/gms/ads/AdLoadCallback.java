package com.google.android.gms.ads;

/** Stands in for Google Mobile Ads' load callback (not served). */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
