package io.bidmachine.ads.networks.gam;

import Thermometamorphic.AdLoadCallback;
import Thermometamorphic.AdRequestParams;
import Thermometamorphic.BaseAdapter;
import Thermometamorphic.UnifiedMediationParams;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.core.VisibilitySource;

/**
 * Loads a banner through the network object and keeps the loaded ad, so that resetAd can destroy
 * it later.
 */
class GamBannerAdapter extends BaseAdapter {

    @NonNull
    private final GamNetwork gamNetwork;

    @Nullable
    private GamBannerAd gamAd;
    @Nullable
    private GamBannerListener loadListener;

    protected GamBannerAdapter(@NonNull GamNetwork gamNetwork) {
        this.gamNetwork = gamNetwork;
    }

    @Override
    public void resetAd() {
        // Clearing the listener first drops this adapter's link to the callback of any load still
        // pending.
        loadListener = null;
        if (gamAd != null) {
            gamAd.destroy();
            gamAd = null;
        }
    }

    @Override
    public void loadAd(
            @NonNull ContextProvider contextProvider,
            @NonNull AdLoadCallback callback,
            @NonNull AdRequestParams adRequestParams,
            @NonNull UnifiedMediationParams params,
            @NonNull NetworkAdUnit networkAdUnit
    ) throws Throwable {
        // The validator is given the callback; when validation fails, no load is started.
        if (!new GamParamsValidator(params).validate(callback)) {
            return;
        }

        // When the network does not manage visibility itself, the callback is told that visibility
        // comes from BidMachine.
        if (!gamNetwork.isVisibilityManaged()) {
            callback.setVisibilitySource(VisibilitySource.BidMachine);
        }
        loadListener = new BannerLoadListener(this, callback);

        gamNetwork.loadBanner(networkAdUnit, loadListener);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (gamAd != null) {
            gamAd.pause();
        }
    }

    private static final class BannerLoadListener
            extends BaseGamAdListener<GamBannerAd, AdLoadCallback>
            implements GamBannerListener {

        private BannerLoadListener(@NonNull GamBannerAdapter adapter, @NonNull AdLoadCallback callback) {
            super(callback);
            this.adapter = adapter;
        }

        @NonNull
        private final GamBannerAdapter adapter;

        @Override
        public void onAdLoaded(@NonNull GamBannerAd ad) {
            // The ad is stored before it is shown, so resetAd can destroy it even if showing it
            // throws.
            adapter.gamAd = ad;
            AdLoadCallback callback = getCallback();
            ad.show();
        }
    }
}
