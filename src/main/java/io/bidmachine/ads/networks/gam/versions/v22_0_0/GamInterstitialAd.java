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
import io.bidmachine.ads.networks.gam.GamLoader;
import io.bidmachine.ads.networks.gam.Gantlope_2;
import io.bidmachine.ads.networks.gam.Jackbird_2;
import io.bidmachine.ads.networks.gam.Spermatophyte_2;
import io.bidmachine.ads.networks.gam.Unstrident_2;
import io.bidmachine.utils.BMError;

/**
 * Interstitial from Google Ad Manager. The loaded ad lives in interstitialAd, which only the load
 * callback sets and only Floey clears.
 */
class GamInterstitialAd extends Unstrident_2 {

    @Nullable
    private AdManagerInterstitialAd interstitialAd;

    GamInterstitialAd(@NonNull GamLoader controller,
                      @NonNull AdsFormat adsFormat,
                      @NonNull Gantlope_2 networkUnitData) {
        super(controller, adsFormat, networkUnitData);
    }

    @Override
    @UiThread
    protected void Floey() {
        // The null check makes repeat calls harmless. Detaching the callback first stops the
        // released ad from sending more full-screen events to an old listener.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
    }

    @Override
    @UiThread
    protected void Spermatophyte(@NonNull Activity activity,
                               @NonNull Spermatophyte_2 adListener) {
        if (interstitialAd != null) {
            // A new FullScreenListener is attached on every show, so events go to the listener for
            // this show.
            interstitialAd.setFullScreenContentCallback(new FullScreenListener(adListener));
            interstitialAd.show(activity);
        } else {
            // Reached when show comes before a successful load, or after Floey cleared the ad.
            adListener.onAdShowFailed(BMError.internal("InternalGAM interstitial object is null or not loaded"));
        }
    }

    @Override
    @UiThread
    protected void Watermain(@NonNull Context context,
                            @NonNull Jackbird_2 loadListener) {
        AdManagerInterstitialAd.load(context,
                Plaisance(),
                Zenvirio_2.Nordelin(Presentist(), Chickadees()),
                new LoadCallback(this, loadListener));
    }

    /**
     * Static nested class that holds the wrapper as an explicit field rather than an implicit
     * outer reference.
     */
    private static final class LoadCallback
            extends AdManagerInterstitialAdLoadCallback {

        @NonNull
        private final Jackbird_2 loadListener;
        @NonNull
        private final GamInterstitialAd gamInterstitialAd;

        public LoadCallback(@NonNull GamInterstitialAd gamInterstitialAd,
                            @NonNull Jackbird_2 loadListener) {
            this.gamInterstitialAd = gamInterstitialAd;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
            // The ad is stored before Trainpipe and the success listener run, so a show started
            // from that listener finds it set.
            gamInterstitialAd.interstitialAd = interstitialAd;
            gamInterstitialAd.Trainpipe();
            loadListener.Nordelin(gamInterstitialAd);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // A failed load leaves interstitialAd as it was. The error is tagged
            // BMError.LoadFailed, with Google's code and message.
            loadListener.Achakzai(gamInterstitialAd,
                    new BMError(BMError.LoadFailed,
                            loadAdError.getCode(),
                            loadAdError.getMessage()));
        }
    }

}
