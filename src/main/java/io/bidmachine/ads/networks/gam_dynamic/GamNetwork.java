/*
 * Contract for one ad network integration, covering support checks, version, setup with a Context,
 * preload and cache hooks, creating and loading ads per NetworkAdUnit through listener callbacks,
 * and per-unit teardown.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

interface GamNetwork {
    /**
     * The flag lets a caller ask about support with dynamic price floors either enabled or not.
     */
    boolean isSupported(@NonNull AdsFormat adsFormat, boolean supportedDynamicPriceFloors);

    @Nullable String getVersion();

    boolean isInitialized();

    void init(@NonNull Context context);

    void preload(@NonNull AdsFormat adsFormat);

    void cache();

    /**
     * May return null, so callers must check the result before use.
     */
    @Nullable Swure createAd(@NonNull NetworkAdUnit networkAdUnit, @NonNull AdsFormat adsFormat);

    void loadFullscreen(@NonNull NetworkAdUnit networkAdUnit, @NonNull Untactfully_2 listener);

    void loadAd(@NonNull NetworkAdUnit networkAdUnit, @NonNull AdLoadListener<Swure> listener);

    void loadBanner(@NonNull NetworkAdUnit networkAdUnit, @NonNull BannerAdLoadListener listener);

    void destroy(@NonNull NetworkAdUnit networkAdUnit);
}
