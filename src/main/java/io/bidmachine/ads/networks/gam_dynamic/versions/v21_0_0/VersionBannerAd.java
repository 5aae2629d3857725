/*
 * Loads and holds one ad-manager banner view for the waterfall. loadAd creates the view, attaches
 * a load/event listener and a paid-event listener, and starts a request built from the ad unit.
 * Load results and paid events are re-posted to the main thread through runOnMain before they
 * touch owner state, while clicks and impressions go straight to the current ad callback. On
 * success the price read from the view is stored and passed to the load listener, and later paid
 * events overwrite the estimated price. destroyAd detaches the paid listener and releases the
 * view.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.AdEventListener;
import io.bidmachine.ads.networks.gam_dynamic.EstimatedPriceResult;
import io.bidmachine.ads.networks.gam_dynamic.BaseVersionAd;
import io.bidmachine.ads.networks.gam_dynamic.Rhomboid_2;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

class VersionBannerAd extends BaseVersionAd {

    /**
     * Fixed at construction and applied to each view that loadAd creates.
     */
    @NonNull
    private final AdSize adSize;
    /**
     * Set by loadAd and cleared by destroyAd; getView and the loaded-price lookup read it, so it
     * is null before loading and after destroy.
     */
    @Nullable
    private AdManagerAdView adView;

    VersionBannerAd(
            @NonNull Rhomboid_2 networkParams,
            @NonNull TaskExecutor taskExecutor,
            @NonNull AdsFormat adsFormat,
            @NonNull Waterfall.Configuration.AdUnit adUnit,
            @NonNull InternalAdListener internalAdListener,
            @NonNull AdSize adSize) {
        super(networkParams, taskExecutor, adsFormat, adUnit, internalAdListener);
        this.adSize = adSize;
    }

    @Override
    @UiThread
    protected void destroyAd() {
        // The null check makes a repeated destroy call a no-op.
        if (adView != null) {
            adView.setOnPaidEventListener(null);
            adView.destroy();
            adView = null;
        }
    }

    @Nullable
    @Override
    protected View getView() {
        return adView;
    }

    @SuppressLint("MissingPermission")
    @Override
    @UiThread
    public void loadAd(@NonNull Context context,
                       @NonNull InternalLoadListener loadListener) {
        AdManagerAdView adView = new AdManagerAdView(context);
        // Match-parent layout params let the view fill the container it is later placed in.
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // Stored before the request starts so handleLoaded can read the price from this view.
        this.adView = adView;
        adView.setAdUnitId(getAdUnitId());
        adView.setAdListener(new BannerAdListener(this, loadListener));
        adView.setOnPaidEventListener(new BannerPaidEventListener(this));
        adView.setAdSize(adSize);
        // Size and both listeners are set before loadAd so the request and its callbacks see them.
        adView.loadAd(AdHelper.buildRequest(getAdUnit()));
    }

    /**
     * Static nested class with an explicit owner reference; load outcomes go to the listener
     * passed to loadAd, other events to the owner's current ad callback.
     */
    private static final class BannerAdListener extends AdListener {

        @NonNull
        private final VersionBannerAd owner;
        @NonNull
        private final InternalLoadListener loadListener;

        private BannerAdListener(@NonNull VersionBannerAd owner,
                                 @NonNull InternalLoadListener loadListener) {
            this.owner = owner;
            this.loadListener = loadListener;
        }

        /**
         * Forwarded on the SDK's callback thread without a main-thread hop; if no ad callback is
         * set, the click is dropped.
         */
        @Override
        public void onAdClicked() {
            AdEventListener adCallback = owner.getAdCallback();
            if (adCallback != null) {
                adCallback.onAdClicked();
            }
        }

        /**
         * Closing and opening of the banner are not reported anywhere.
         */
        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Reports the failure only after hopping to the main thread.
            owner.runOnMain(() -> handleLoadError(loadAdError));
        }

        @Override
        public void onAdImpression() {
            AdEventListener adCallback = owner.getAdCallback();
            if (adCallback != null) {
                adCallback.onAdShown();
            }
        }

        @Override
        public void onAdLoaded() {
            owner.runOnMain(this::handleLoaded);
        }

        @Override
        public void onAdOpened() {
        }

        private void handleLoadError(LoadAdError loadAdError) {
            loadListener.onAdLoadFailed(owner,
                    AdHelper.toBMError(BMError.LoadFailed, loadAdError));
        }

        private void handleLoaded() {
            // Reads owner.adView when this runs on the main thread, so a destroy before then
            // yields a null price result.
            EstimatedPriceResult priceInfo = AdHelper.getBannerPriceInfo(owner.adView);
            // The result, possibly null, is stored on the owner before the load listener hears of
            // the load.
            owner.setPriceInfo(priceInfo);
            loadListener.onAdLoaded(owner, priceInfo);
        }
    }

    private static final class BannerPaidEventListener implements OnPaidEventListener {

        @NonNull
        private final VersionBannerAd owner;

        private BannerPaidEventListener(@NonNull VersionBannerAd owner) {
            this.owner = owner;
        }

        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            owner.runOnMain(() -> handlePaidEvent(adValue));
        }

        private void handlePaidEvent(AdValue adValue) {
            // Each paid event builds a fresh price from the AdValue and replaces the owner's
            // estimated price.
            Waterfall.Result.EstimatedPrice estimatedPrice = AdHelper.toEstimatedPrice(adValue);
            owner.setEstimatedPrice(estimatedPrice);
        }
    }

}
