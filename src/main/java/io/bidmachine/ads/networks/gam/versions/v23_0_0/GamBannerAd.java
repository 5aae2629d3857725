/*
 * Loads a Google Ad Manager banner for one unit into a new AdManagerAdView and turns the SDK's
 * listener events into BidMachine callbacks. loadAd builds and configures the view and starts the
 * request. The nested listener reports the load result to the load listener, and impressions and
 * clicks to whatever show listener the ad holds at that moment. getAdView exposes the view for
 * display, and destroyAd releases it.
 */
package io.bidmachine.ads.networks.gam.versions.v23_0_0;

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
     * Fixed at construction and applied to every view that loadAd creates.
     */
    @NonNull
    private final AdSize adSize;
    /**
     * Set by loadAd; null before the first load and again after destroyAd.
     */
    @Nullable
    private AdManagerAdView adView;

    GamBannerAd(@NonNull GamLoader loader,
                @NonNull AdsFormat adsFormat,
                @NonNull GamUnitData data,
                @NonNull AdSize adSize) {
        super(loader, adsFormat, data);
        this.adSize = adSize;
    }

    @SuppressLint("MissingPermission")
    @UiThread
    @Override
    public void loadAd(@NonNull Context context, @NonNull InternalAdLoadListener loadListener) {
        // Each call builds a new view, so every load starts from a fresh SDK object.
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(getAdUnitId());
        // The listener and size are set before loadAd, so that no event of this load is missed and
        // the view has a size before the request goes out.
        adView.setAdListener(new InternalAdListener(this, loadListener));
        adView.setAdSize(adSize);
        adView.loadAd(GamRequests.build(getRequestAgent(), getCustomTargeting()));
    }

    @UiThread
    @Override
    protected void destroyAd() {
        // The null check makes a call before any load, or a second call, do nothing.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Nullable
    @Override
    protected View getAdView() {
        return adView;
    }

    /**
     * Static, so it holds only the two references passed in and no implicit outer instance.
     */
    private static final class InternalAdListener extends AdListener {

        @NonNull
        private final InternalGamAd gamAd;
        @NonNull
        private final InternalAdLoadListener loadListener;

        private InternalAdListener(@NonNull InternalGamAd gamAd, @NonNull InternalAdLoadListener loadListener) {
            this.gamAd = gamAd;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded() {
            // onLoaded runs on the ad before the load listener is told, so whatever the listener
            // does follows that update.
            gamAd.onLoaded();
            loadListener.onAdLoaded(gamAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // The SDK's own code and message are kept inside a LoadFailed BMError.
            loadListener.onAdLoadFailed(gamAd, new BMError(BMError.LoadFailed,
                    loadAdError.getCode(), loadAdError.getMessage()));
        }

        @Override
        public void onAdImpression() {
            // The show listener is read when the event fires; if it is null, the impression is not
            // forwarded.
            AdEventListener showListener = gamAd.getShowListener();
            if (showListener != null) {
                showListener.onAdShown();
            }
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClicked() {
            AdEventListener showListener = gamAd.getShowListener();
            if (showListener != null) {
                showListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
        }

    }
}
