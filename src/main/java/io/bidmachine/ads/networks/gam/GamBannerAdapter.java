/*
 * Loads a banner through GamNetwork and hands the resulting view to BidMachine's banner callback.
 * load builds a listener tied to this adapter. When the ad arrives, the listener stores it in the
 * adapter, passes its view to the callback and shows it. The adapter keeps the ad afterwards so
 * pause and invalidation can reach it. onInvalidate drops both the listener and the ad, so a later
 * load starts from nothing.
 */
package io.bidmachine.ads.networks.gam;

import unified.BannerAdapter;
import unified.BannerRequestParams;
import unified.MediationParams;
import unified.UnifiedBannerCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.core.VisibilitySource;

class GamBannerAdapter extends BannerAdapter {

    @NonNull
    private final GamNetwork gamNetwork;

    /**
     * Set by BannerLoadListener once a banner arrives, and stays null until then; onPause and
     * onInvalidate skip it while null.
     */
    @Nullable
    private GamBannerBase gamAd;
    /**
     * Held from load until invalidation, after which it is dropped.
     */
    @Nullable
    private GamNativeListener loadListener;

    protected GamBannerAdapter(@NonNull GamNetwork gamNetwork) {
        this.gamNetwork = gamNetwork;
    }

    @Override
    public void onInvalidate() {
        loadListener = null;
        if (gamAd != null) {
            gamAd.destroy();
            gamAd = null;
        }
    }

    @Override
    public void load(
            @NonNull ContextProvider contextProvider,
            @NonNull UnifiedBannerCallback callback,
            @NonNull BannerRequestParams adRequestParams,
            @NonNull MediationParams params,
            @NonNull NetworkAdUnit networkAdUnit
    ) throws Throwable {
        // Loading stops here, without touching the network, when the parameter helper rejects the
        // callback.
        if (!new GamLoaderParams(params).isCallbackValid(callback)) {
            return;
        }

        // When the network does not track visibility itself, BidMachine is named as the source of
        // visibility for this banner.
        if (!gamNetwork.isVisibilityManaged()) {
            callback.setVisibilitySource(VisibilitySource.BidMachine);
        }
        loadListener = new BannerLoadListener(this, callback);

        gamNetwork.loadBanner(networkAdUnit, loadListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gamAd != null) {
            gamAd.pause();
        }
    }

    /**
     * Static, so it keeps its own explicit reference to the adapter.
     */
    private static final class BannerLoadListener
            extends GamAdCallbackForwarder<GamBannerBase, UnifiedBannerCallback>
            implements GamNativeListener {

        private BannerLoadListener(@NonNull GamBannerAdapter adapter, @NonNull UnifiedBannerCallback callback) {
            super(callback);
            this.adapter = adapter;
        }

        @NonNull
        private final GamBannerAdapter adapter;

        @Override
        public void onAdLoaded(@NonNull GamBannerBase ad) {
            // Stored before the callback runs, so pause and invalidate can reach the ad from that
            // point on.
            adapter.gamAd = ad;
            UnifiedBannerCallback callback = getCallback();
            callback.onAdLoaded(ad.getAdView());
            // The view is handed to the callback first and shown afterwards.
            ad.show();
        }
    }
}
