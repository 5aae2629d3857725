/*
 * Loads a Google Ad Manager interstitial for one unit and shows it later through
 * GamFullScreenCallback. loadAd starts an asynchronous load, and LoadCallback stores the returned
 * ad in interstitialAd before reporting to the load listener. showAd therefore works only after a
 * successful load. Before that, or after destroyAd, it reports an internal show failure instead of
 * showing. Show events reach the listener that was passed to showAd, not the load listener.
 */
package io.bidmachine.ads.networks.gam.versions.v23_0_0;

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
     * Written only by LoadCallback.onAdLoaded and cleared by destroyAd.
     */
    @Nullable
    private AdManagerInterstitialAd interstitialAd;

    GamInterstitialAd(@NonNull GamLoader gamLoader, @NonNull AdsFormat adsFormat, @NonNull GamUnitData data) {
        super(gamLoader, adsFormat, data);
    }

    @Override
    @UiThread
    protected void loadAd(@NonNull Context context, @NonNull InternalAdLoadListener loadListener) {
        // Returns at once; the result arrives later on LoadCallback.
        AdManagerInterstitialAd.load(context, getAdUnitId(), GamRequests.build(getRequestAgent(), getCustomTargeting()), new LoadCallback(this, loadListener));
    }

    @Override
    @UiThread
    protected void destroyAd() {
        if (interstitialAd != null) {
            // The callback is detached before the reference is dropped, so SDK events that come
            // after destroy reach no listener.
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
    }

    @Override
    @UiThread
    protected void showAd(@NonNull Activity activity, @NonNull FullscreenAdEventListener callback) {
        if (interstitialAd != null) {
            // A new callback for each show ties events to this call's listener, and installing it
            // before show means the first events are caught.
            interstitialAd.setFullScreenContentCallback(new GamFullScreenCallback(callback));
            interstitialAd.show(activity);
        } else {
            // Reached when no load has succeeded yet or when destroyAd has already run.
            callback.onAdShowFailed(BMError.internal("InternalGAM interstitial object is null or not loaded"));
        }
    }

    private static final class LoadCallback extends AdManagerInterstitialAdLoadCallback {

        @NonNull
        private final GamInterstitialAd gamInterstitialAd;
        @NonNull
        private final InternalAdLoadListener loadListener;

        public LoadCallback(@NonNull GamInterstitialAd gamInterstitialAd, @NonNull InternalAdLoadListener loadListener) {
            this.gamInterstitialAd = gamInterstitialAd;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
            // The ad is stored before onLoaded and the listener run, so a show started from the
            // listener finds it.
            gamInterstitialAd.interstitialAd = ad;
            gamInterstitialAd.onLoaded();
            loadListener.onAdLoaded(gamInterstitialAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            // Load failures carry BMError.LoadFailed plus the SDK's own code and message.
            loadListener.onAdLoadFailed(gamInterstitialAd, new BMError(BMError.LoadFailed,
                    error.getCode(), error.getMessage()));
        }
    }
}
