/*
 * Wraps an Ad Manager banner view so it can serve as a BaseNetworkAd. loadAd creates and
 * configures the view, then starts a request built by VersionUtils. Load results and paid events
 * from the view are posted to the main thread through runOnMainThread, where they reach the
 * InternalLoadListener or notifyPaidEvent. Clicks and impressions go straight to the
 * AdEventListener when one is set. The view is held in adView from loadAd until destroyAd, and
 * getAdView exposes it. Both listeners hold this wrapper rather than the view, so a successful
 * load reads whatever adView holds at that moment.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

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
import io.bidmachine.ads.networks.gam_dynamic.EstimatedPriceResult;
import io.bidmachine.ads.networks.gam_dynamic.BaseNetworkAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.ads.networks.gam.AdEventListener;
import io.bidmachine.ads.networks.gam_dynamic.Rhomboid_2;
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;

class VersionBannerAd extends BaseNetworkAd {

    /**
     * Applied to the view on each load and fixed at construction.
     */
    @NonNull
    private final AdSize adSize;
    /**
     * Set by loadAd and cleared by destroyAd, so it is null before loading and after destruction,
     * and getAdView then returns null.
     */
    @Nullable
    private AdManagerAdView adView;

    VersionBannerAd(@NonNull Rhomboid_2 params,
                    @NonNull TaskExecutor taskExecutor,
                    @NonNull AdsFormat adsFormat,
                    @NonNull Waterfall.Configuration.AdUnit adUnit,
                    @NonNull InternalAdListener internalAdListener,
                    @NonNull AdSize adSize) {
        super(params, taskExecutor, adsFormat, adUnit, internalAdListener);
        this.adSize = adSize;
    }

    @UiThread
    @Override
    protected void destroyAd() {
        if (adView != null) {
            // Detaches the paid listener before destroying the view, so paid events from the old
            // view no longer reach notifyPaidEvent.
            adView.setOnPaidEventListener(null);
            adView.destroy();
            // Clearing the reference makes a second destroyAd call find null and do nothing.
            adView = null;
        }
    }

    @Nullable
    @Override
    protected View getAdView() {
        return adView;
    }

    @SuppressLint("MissingPermission")
    @UiThread
    @Override
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        // Each call creates a fresh view; the listeners attached below are bound to this wrapper
        // and not to the view.
        adView = new AdManagerAdView(context);
        // The view fills its parent container, while the ad size itself comes from adSize below.
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        adView.setAdUnitId(getAdUnitId());
        adView.setAdListener(new BannerAdListener(this, loadListener));
        adView.setOnPaidEventListener(new BannerPaidEventListener(this));
        // Unit id and size are set before the request starts on the next line.
        adView.setAdSize(adSize);
        // The request carries the unit's request agent and its non-empty custom targeting pairs.
        adView.loadAd(VersionUtils.createAdRequest(getAdUnit()));
    }

    private static final class BannerAdListener extends AdListener {

        @NonNull
        private final VersionBannerAd bannerAd;
        @NonNull
        private final InternalLoadListener loadListener;

        private BannerAdListener(@NonNull VersionBannerAd bannerAd,
                                 @NonNull InternalLoadListener loadListener) {
            this.bannerAd = bannerAd;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdClicked() {
            // The listener is looked up on each event and may be absent; an event with no listener
            // is dropped.
            AdEventListener adListener = bannerAd.getAdListener();
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            // unused
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // The SDK's error code and message are carried into a LoadFailed BMError.
            bannerAd.runOnMainThread(() -> {
                loadListener.onAdLoadFailed(bannerAd, VersionUtils.toBMError(BMError.LoadFailed, loadAdError));
            });
        }

        @Override
        public void onAdImpression() {
            AdEventListener adListener = bannerAd.getAdListener();
            if (adListener != null) {
                adListener.onAdShown();
            }
        }

        @Override
        public void onAdLoaded() {
            bannerAd.runOnMainThread(() -> {
                // Reads adView when the posted task runs; if destroyAd ran first, it is null and
                // adInfo is null as well.
                EstimatedPriceResult adInfo = VersionUtils.createBannerInfo(bannerAd.adView);
                // The info is stored on the wrapper before the load listener is told, so the
                // listener can already read it.
                bannerAd.setAdInfo(adInfo);
                loadListener.onAdLoaded(bannerAd, adInfo);
            });
        }

        @Override
        public void onAdOpened() {
            // unused
        }
    }

    private static final class BannerPaidEventListener implements OnPaidEventListener {

        @NonNull
        private final VersionBannerAd bannerAd;

        private BannerPaidEventListener(@NonNull VersionBannerAd bannerAd) {
            this.bannerAd = bannerAd;
        }

        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            // The SDK AdValue is converted to a waterfall EstimatedPrice, and the notification is
            // posted to the main thread.
            bannerAd.runOnMainThread(() -> {
                bannerAd.notifyPaidEvent(VersionUtils.toEstimatedPrice(adValue));
            });
        }
    }
}
