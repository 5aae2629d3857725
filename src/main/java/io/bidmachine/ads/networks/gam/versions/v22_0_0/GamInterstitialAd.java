/*
 * Loads and shows a Google Ad Manager interstitial for the base interstitial class. loadAd starts
 * an asynchronous load. On success its callback stores the returned AdManagerInterstitialAd in
 * this object's field, calls onLoaded, and then notifies the load listener; on failure only the
 * listener is told. showAd needs that stored ad: it attaches a fresh FullScreenListener for the
 * given event listener and shows the ad, and otherwise reports an internal show failure. destroyAd
 * detaches the callback and drops the reference, so a later show fails until a new load succeeds.
 */
package io.bidmachine.ads.networks.gam.versions.v22_0_0;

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
     * Set only by LoadCallback on success; null before that and after destroyAd.
     */
    @Nullable
    private AdManagerInterstitialAd interstitialAd;

    GamInterstitialAd(@NonNull GamLoader controller,
                      @NonNull AdsFormat adsFormat,
                      @NonNull GamUnitData networkUnitData) {
        super(controller, adsFormat, networkUnitData);
    }

    @Override
    @UiThread
    protected void destroyAd() {
        if (interstitialAd != null) {
            // Detaching the callback stops further full-screen events from reaching the last
            // show's listener after teardown.
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
    }

    @Override
    @UiThread
    protected void showAd(@NonNull Activity activity,
                               @NonNull FullscreenAdEventListener adListener) {
        if (interstitialAd != null) {
            // A new callback for each show ties events to the listener of this call.
            interstitialAd.setFullScreenContentCallback(new FullScreenListener(adListener));
            interstitialAd.show(activity);
        } else {
            // Reached before any successful load or after destroyAd.
            adListener.onAdShowFailed(BMError.internal("InternalGAM interstitial object is null or not loaded"));
        }
    }

    @Override
    @UiThread
    protected void loadAd(@NonNull Context context,
                            @NonNull InternalAdLoadListener loadListener) {
        // The result arrives asynchronously in LoadCallback; nothing is stored in this method.
        AdManagerInterstitialAd.load(context,
                getAdUnitId(),
                GamRequests.build(getRequestAgent(), getCustomTargeting()),
                new LoadCallback(this, loadListener));
    }

    /**
     * Writes straight into the outer ad's private field, which a nested class can access.
     */
    private static final class LoadCallback
            extends AdManagerInterstitialAdLoadCallback {

        @NonNull
        private final InternalAdLoadListener loadListener;
        @NonNull
        private final GamInterstitialAd gamInterstitialAd;

        public LoadCallback(@NonNull GamInterstitialAd gamInterstitialAd,
                            @NonNull InternalAdLoadListener loadListener) {
            this.gamInterstitialAd = gamInterstitialAd;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
            // The field is set before onLoaded and the listener run, so a show started from either
            // of them finds the ad.
            gamInterstitialAd.interstitialAd = interstitialAd;
            gamInterstitialAd.onLoaded();
            loadListener.onAdLoaded(gamInterstitialAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // A failed load leaves interstitialAd as it was. The error is tagged
            // BMError.LoadFailed, with Google's code and message.
            loadListener.onAdLoadFailed(gamInterstitialAd,
                    new BMError(BMError.LoadFailed,
                            loadAdError.getCode(),
                            loadAdError.getMessage()));
        }
    }

}
