/*
 * Loads and shows a Google Ad Manager interstitial through the SDK's static load call. loadAd
 * sends the request with an InterstitialLoadCallback. On success the callback stores the returned
 * ad, marks the wrapper loaded and notifies the load listener, so showAd works only after that
 * callback has run. showAd attaches a GamFullScreenListener before showing, and destroyAd detaches
 * it and drops the reference.
 */
package io.bidmachine.ads.networks.gam.versions.v21_0_0;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GamRequests;
import io.bidmachine.ads.networks.gam.GamLoader;
import io.bidmachine.ads.networks.gam.GamUnitData;
import io.bidmachine.ads.networks.gam.InternalAdLoadListener;
import io.bidmachine.ads.networks.gam.FullscreenAdEventListener;
import io.bidmachine.ads.networks.gam.GamInterstitialBase;
import io.bidmachine.utils.BMError;

class GamInterstitialAd extends GamInterstitialBase {

    /**
     * Set only by InterstitialLoadCallback.onAdLoaded and cleared by destroyAd.
     */
    @Nullable
    private AdManagerInterstitialAd interstitialAd;

    GamInterstitialAd(@NonNull GamLoader gamLoader, @NonNull AdsFormat adsFormat,
                      @NonNull GamUnitData gamUnitData) {
        super(gamLoader, adsFormat, gamUnitData);
    }

    @UiThread
    @Override
    protected void destroyAd() {
        if (interstitialAd != null) {
            // Detaching the callback stops events from a released ad from reaching the old show
            // listener.
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
    }

    @UiThread
    @Override
    protected void showAd(@NonNull Activity activity, @NonNull FullscreenAdEventListener listener) {
        if (interstitialAd != null) {
            // Attached right before show, replacing any earlier callback, so impression, click and
            // dismiss events reach this listener.
            interstitialAd.setFullScreenContentCallback(new GamFullScreenListener(listener));
            interstitialAd.show(activity);
        } else {
            // Showing before a successful load, or after destroy, reports an internal show failure
            // instead of throwing.
            listener.onAdShowFailed(
                    BMError.internal("InternalGAM interstitial object is null or not loaded"));
        }
    }

    @UiThread
    @Override
    protected void loadAd(@NonNull Context context, @NonNull InternalAdLoadListener loadListener) {
        // The result arrives later through the callback; nothing is stored here.
        AdManagerInterstitialAd.load(context,
                getAdUnitId(),
                GamRequests.build(getRequestAgent(), getCustomTargeting()),
                new InterstitialLoadCallback(this, loadListener));
    }

    /**
     * The nested class writes the outer instance's private interstitialAd field directly.
     */
    private static final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

        @NonNull
        private final GamInterstitialAd gamInterstitialAd;
        @NonNull
        private final InternalAdLoadListener loadListener;

        public InterstitialLoadCallback(@NonNull GamInterstitialAd gamInterstitialAd,
                                        @NonNull InternalAdLoadListener loadListener) {
            this.gamInterstitialAd = gamInterstitialAd;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
            // The ad is stored before onLoaded and the listener run, so a show started from the
            // listener finds it.
            gamInterstitialAd.interstitialAd = interstitialAd;
            gamInterstitialAd.onLoaded();
            loadListener.onAdLoaded(gamInterstitialAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Load failures carry BMError.LoadFailed with the SDK's own code and message.
            loadListener.onAdLoadFailed(gamInterstitialAd,
                    new BMError(
                            BMError.LoadFailed,
                            loadAdError.getCode(),
                            loadAdError.getMessage()));
        }

    }

}
