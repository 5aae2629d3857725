/*
 * Base for banner-style ads, which expose a View for the caller to place; subclasses may return
 * null from getAdView.
 */
package io.bidmachine.ads.networks.gam;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;

public abstract class GamBannerBase extends InternalGamAd {

    public GamBannerBase(@NonNull GamLoader gamLoader,
                         @NonNull AdsFormat adsFormat,
                         @NonNull GamUnitData gamUnitData) {
        super(gamLoader, adsFormat, gamUnitData);
    }

    @Nullable
    protected abstract View getAdView();
}
