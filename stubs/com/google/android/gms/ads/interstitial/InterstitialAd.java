package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullscreenPlaceholder;
import com.google.android.gms.ads.MinifiedFields;

/** Stands in for Google Mobile Ads' interstitial (not served): the base of the Ad Manager interstitial, with its price in the minified field zzc. */
public abstract class InterstitialAd extends FullscreenPlaceholder {
    private final Object zzc = MinifiedFields.placeholderPrice("zza", "a", "a", "k", "ae");

    protected InterstitialAd(String adUnitId) {
        super(adUnitId);
    }
}
