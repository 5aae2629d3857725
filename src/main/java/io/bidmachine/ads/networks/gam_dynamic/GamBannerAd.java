/*
 * Adapts a GAM banner to the unified banner interface. load wraps the unified callback in a
 * BannerAdCallback, keeps it in bannerAd and hands it to gamNetwork.loadBanner. On success, the
 * callback writes the loaded banner back into internalBannerAd and then forwards its view. onShow,
 * getExtras and onInvalidate each act through internalBannerAd, so they skip their banner work
 * until a load has succeeded. onInvalidate destroys the banner and clears both fields.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import unified.BannerRequestParams;
import unified.UnifiedBannerCallback;
import unified.MediationParams;
import unified.BannerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.core.VisibilitySource;

import java.util.Map;

class GamBannerAd extends BannerAdapter {

    @NonNull
    private final GamNetwork gamNetwork;

    @VisibleForTesting
    @Nullable
    BannerAdLoadListener bannerAd;
    @VisibleForTesting
    @Nullable
    InternalBannerAd internalBannerAd;

    protected GamBannerAd(@NonNull GamNetwork gamNetwork) {
        this.gamNetwork = gamNetwork;
    }

    @Override
    public void onInvalidate() {
        bannerAd = null;
        // The banner is destroyed and the field cleared together, so a second invalidate finds
        // null and does not destroy it again.
        if (internalBannerAd != null) {
            internalBannerAd.destroy();
            internalBannerAd = null;
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        if (internalBannerAd != null) {
            internalBannerAd.onAdShown();
        }
    }

    @Override
    public void load(@NonNull ContextProvider contextProvider, @NonNull final UnifiedBannerCallback callback,
                         @NonNull BannerRequestParams requestParams,
                         @NonNull MediationParams unifiedMediationParams,
                         @NonNull NetworkAdUnit networkAdUnit) throws Throwable {
        // Kept in a field until Zenvirio clears it.
        bannerAd = new BannerAdCallback(callback, this);
        gamNetwork.loadBanner(networkAdUnit, bannerAd);
    }

    @Nullable
    @Override
    public Map<String, Object> getExtras() {
        // Null until a banner has loaded, and again after Zenvirio.
        return internalBannerAd != null ? internalBannerAd.getCustomParamsMap() : null;
    }


    /**
     * A new listener is built on each load call, and it holds the adapter so it can write the
     * loaded banner back into the adapter's field.
     */
    @VisibleForTesting
    static final class BannerAdCallback extends BaseGamFullscreenCallback<InternalBannerAd, UnifiedBannerCallback>
            implements BannerAdLoadListener {

        @NonNull
        private final GamBannerAd gamBannerAd;

        BannerAdCallback(@NonNull UnifiedBannerCallback unifiedBannerAdCallback, @NonNull GamBannerAd gamBannerAd) {
            super(unifiedBannerAdCallback);
            this.gamBannerAd = gamBannerAd;
        }

        @Override
        public void onAdLoaded(@NonNull final InternalBannerAd _bannerAd) {
            // Stored first so that Nordelin, Flatuosity and Zenvirio see the loaded
            // banner.
            gamBannerAd.internalBannerAd = _bannerAd;

            // When the banner's params ask to override callbacks, visibility is reported with the
            // BidMachine source; otherwise the callback's source is left unchanged.
            if (_bannerAd.getParams().getOverrideCallbacks()) {
                getCallback().setVisibilitySource(VisibilitySource.BidMachine);
            }
            UnifiedBannerCallback adCallback = getCallback();
            adCallback.onAdLoaded(_bannerAd.getAdView());
        }
    }
}
