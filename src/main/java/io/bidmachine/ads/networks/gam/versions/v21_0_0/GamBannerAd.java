/*
 * Loads a Google Ad Manager banner of a fixed size into a view and relays the SDK callbacks to
 * BidMachine listeners. loadAd builds the view, attaches AdListenerImpl and starts the request.
 * The view stays in adView, so getAdView can hand it to the base class for display and destroyAd
 * can release it. Load success or failure goes to the InternalAdLoadListener passed to loadAd.
 * Clicks and impressions go to whatever show listener gamAd holds when they arrive.
 */
package io.bidmachine.ads.networks.gam.versions.v21_0_0;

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
     * Fixed at construction and applied to the view on every loadAd call.
     */
    @NonNull
    private final AdSize adSize;

    /**
     * Null before the first load and after destroyAd; each loadAd call replaces it with a new
     * view.
     */
    @Nullable
    private AdManagerAdView adView;

    GamBannerAd(@NonNull GamLoader gamLoader, @NonNull AdsFormat adsFormat,
                @NonNull GamUnitData gamUnitData, @NonNull AdSize adSize) {
        super(gamLoader, adsFormat, gamUnitData);
        this.adSize = adSize;
    }

    @UiThread
    @Override
    protected void destroyAd() {
        // The null check makes repeated or early destroy calls do nothing, and clearing the field
        // makes getAdView return null afterwards.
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

    @SuppressLint("MissingPermission")
    @UiThread
    @Override
    public void loadAd(@NonNull Context context, @NonNull InternalAdLoadListener loadListener) {
        adView = new AdManagerAdView(context);
        // The banner fills whatever container the base class places it in.
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(getAdUnitId());
        // The listener is set before loadAd so no callback from this request is missed.
        adView.setAdListener(new AdListenerImpl(this, loadListener));
        adView.setAdSize(adSize);
        adView.loadAd(GamRequests.build(getRequestAgent(), getCustomTargeting()));
    }

    /**
     * Static, so it keeps no hidden outer reference; the ad and the load listener are passed in
     * explicitly.
     */
    private static final class AdListenerImpl extends AdListener {

        @NonNull
        private final InternalGamAd gamAd;
        @NonNull
        private final InternalAdLoadListener loadListener;

        private AdListenerImpl(@NonNull InternalGamAd gamAd,
                               @NonNull InternalAdLoadListener loadListener) {
            this.gamAd = gamAd;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdClicked() {
            // The show listener may be null, for example before display, and then the click is
            // dropped.
            final AdEventListener swure = gamAd.getShowListener();
            if (swure != null) {
                swure.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Maps the SDK's code and message into a BMError.LoadFailed for the load listener.
            loadListener.onAdLoadFailed(gamAd,
                    new BMError(
                            BMError.LoadFailed,
                            loadAdError.getCode(),
                            loadAdError.getMessage()));
        }

        @Override
        public void onAdImpression() {
            final AdEventListener swure = gamAd.getShowListener();
            if (swure != null) {
                swure.onAdShown();
            }
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLoaded() {
            // The base class is marked loaded before the listener is told, so code run from
            // onAdLoaded sees the loaded state.
            gamAd.onLoaded();
            loadListener.onAdLoaded(gamAd);
        }
    }

}
