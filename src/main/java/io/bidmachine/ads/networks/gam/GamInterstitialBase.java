/*
 * Marks interstitial ads as a distinct kind of fullscreen ad; it adds no behavior and only passes
 * its constructor arguments to GamFullscreenAd.
 */
package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

import io.bidmachine.AdsFormat;

public abstract class GamInterstitialBase extends GamFullscreenAd {

    public GamInterstitialBase(@NonNull GamLoader gamLoader,
                               @NonNull AdsFormat adsFormat,
                               @NonNull GamUnitData gamUnitData) {
        super(gamLoader, adsFormat, gamUnitData);
    }
}
