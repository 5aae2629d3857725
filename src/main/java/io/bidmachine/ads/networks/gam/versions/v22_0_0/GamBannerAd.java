/*
 * Loads a Google Ad Manager banner of a fixed size into a view and reports load and show events
 * back through the base banner class. loadAd builds a fresh AdManagerAdView, configures it and
 * starts the request. A nested listener then calls onLoaded on the ad and notifies the load
 * listener, or reports a LoadFailed error. Impressions and clicks go to whatever show listener the
 * ad holds at that moment. The view field is the state shared by loading, display and teardown:
 * destroyAd releases it, and getAdView then returns null.
 */
package io.bidmachine.ads.networks.gam.versions.v22_0_0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GamRequests;
import io.bidmachine.ads.networks.gam.GamLoader;
import io.bidmachine.ads.networks.gam.GamUnitData;
import io.bidmachine.ads.networks.gam.InternalAdLoadListener;
import io.bidmachine.ads.networks.gam.InternalGamAd;
import io.bidmachine.ads.networks.gam.AdEventListener;
import io.bidmachine.ads.networks.gam.GamBannerBase;
import io.bidmachine.utils.BMError;

class GamBannerAd extends GamBannerBase {

    /**
     * Size applied to every view this banner creates; it is fixed at construction.
     */
    @NonNull
    private final AdSize adSize;

    /**
     * Null until loadAd runs and again after destroyAd; getAdView hands it out as is.
     */
    @Nullable
    private AdManagerAdView adView;

    GamBannerAd(@NonNull GamLoader controller,
                @NonNull AdsFormat adsFormat,
                @NonNull GamUnitData networkUnitData,
                @NonNull AdSize adSize) {
        super(controller, adsFormat, networkUnitData);
        this.adSize = adSize;
    }

    @Override
    @UiThread
    protected void destroyAd() {
        // The guard lets destroyAd run before any load, or a second time, with no effect.
        if (adView != null) {
            adView.destroy();
            // Clearing the reference makes getAdView return null after teardown.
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
    public void loadAd(@NonNull Context context, @NonNull InternalAdLoadListener loadListener) {
        // Each load creates a new view, so the field points at the view of the most recent
        // request.
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(getAdUnitId());
        // Listener and size are set before the request starts on the last line of this method.
        adView.setAdListener(new BannerAdListener(this, loadListener));
        adView.setAdSize(adSize);
        adView.loadAd(GamRequests.build(getRequestAgent(), getCustomTargeting()));
    }

    /**
     * Static, so it holds only the ad and load listener passed in and no implicit outer reference.
     */
    private static final class BannerAdListener extends AdListener {

        @NonNull
        private final InternalGamAd internalGAMAd;
        @NonNull
        private final InternalAdLoadListener loadListener;

        private BannerAdListener(@NonNull InternalGamAd internalGAMAd,
                                 @NonNull InternalAdLoadListener loadListener) {
            this.internalGAMAd = internalGAMAd;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded() {
            // The ad's own onLoaded is called before the load listener hears of success.
            internalGAMAd.onLoaded();
            loadListener.onAdLoaded(internalGAMAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            // Load errors are tagged BMError.LoadFailed, carrying Google's code and message.
            loadListener.onAdLoadFailed(internalGAMAd,
                    new BMError(BMError.LoadFailed,
                            error.getCode(),
                            error.getMessage()));
        }

        /**
         * Open and close are not forwarded; show events come only from impressions and clicks.
         */
        @Override
        public void onAdOpened() {

        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdImpression() {
            // The show listener is read at event time and may be null, in which case the
            // impression is dropped.
            AdEventListener swure = internalGAMAd.getShowListener();
            if (swure != null) {
                swure.onAdShown();
            }
        }

        @Override
        public void onAdClicked() {
            // Same lookup as for impressions; a click with no show listener is dropped.
            AdEventListener swure = internalGAMAd.getShowListener();
            if (swure != null) {
                swure.onAdClicked();
            }
        }

    }

}
