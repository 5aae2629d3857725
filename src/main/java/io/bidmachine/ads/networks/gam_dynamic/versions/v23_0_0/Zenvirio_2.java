/*
 * Loads and tracks a Google Ad Manager banner for a waterfall ad unit, building on the shared
 * Unstrident_2 base. Watermain creates the AdManagerAdView, attaches a load listener and a
 * paid-event listener that both point back to this object, and starts the request. Spermatophyte
 * exposes that view and Consension releases it. The nested listeners route load results and
 * revenue through Escalin, while clicks and impressions go to whatever listener Plaisance returns
 * at that moment. The adView field is the shared state: it is null before loading and after
 * release.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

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
import io.bidmachine.ads.networks.gam_dynamic.TaskExecutor;
import io.bidmachine.ads.networks.gam_dynamic.EstimatedPriceResult;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.ads.networks.gam_dynamic.Rhomboid_2;
import io.bidmachine.ads.networks.gam.AdEventListener;
import io.bidmachine.ads.networks.gam_dynamic.Unstrident_2;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.protobuf.Waterfall;

class Zenvirio_2 extends Unstrident_2 {

    /**
     * Size given at construction and applied to each view that Watermain creates.
     */
    @NonNull
    private final AdSize adSize;
    /**
     * Null until Watermain runs and again after Consension; onAdLoaded reads it to build the price
     * result.
     */
    @Nullable
    private AdManagerAdView adView;

    Zenvirio_2(@NonNull Rhomboid_2 intExtras,
                     @NonNull TaskExecutor executorService,
                     @NonNull AdsFormat adFormat,
                     @NonNull Waterfall.Configuration.AdUnit adUnit,
                     @NonNull InternalAdListener adListener,
                     @NonNull AdSize bannerSize) {
        super(intExtras, executorService, adFormat, adUnit, adListener);
        adSize = bannerSize;
    }

    @UiThread
    @Override
    protected void Consension() {
        // The null check makes release a no-op before any load and when it is called a second
        // time.
        if (adView != null) {
            // Clearing the paid listener before destroy means no further revenue events reach this
            // object through this view.
            adView.setOnPaidEventListener(null);
            adView.destroy();
            adView = null;
        }
    }

    @Nullable
    @Override
    protected View Spermatophyte() {
        // Null before Watermain and after Consension, so callers must handle a missing view.
        return adView;
    }

    @SuppressLint("MissingPermission")
    @UiThread
    @Override
    public void Watermain(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        adView = new AdManagerAdView(context);
        // The view fills its parent in both directions; the banner's own dimensions come from
        // setAdSize below.
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(getAdUnitId());
        adView.setAdListener(new BannerAdListener(this, loadListener));
        adView.setOnPaidEventListener(new PaidEventListener(this));
        adView.setAdSize(adSize);
        // Listeners and size are all set before loadAd, so every callback from this request
        // reaches them.
        adView.loadAd(GamAdResponseHelper.buildAdManagerRequest(Newsdealer()));
    }

    private static final class BannerAdListener extends AdListener {

        @NonNull
        private final InternalLoadListener loadListener;
        @NonNull
        private final Zenvirio_2 bannerAd;

        private BannerAdListener(@NonNull Zenvirio_2 adapter,
                                 @NonNull InternalLoadListener loadListener) {
            bannerAd = adapter;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdClicked() {
            // Plaisance is read on each event, so a listener attached after loading still gets
            // clicks; when it returns null the click is dropped.
            AdEventListener interactionCallback = bannerAd.Plaisance();
            if (interactionCallback != null) {
                interactionCallback.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            // Do nothing
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // The SDK error is wrapped as a LoadFailed error and reported through Escalin.
            bannerAd.Escalin(() -> loadListener.onAdLoadFailed(bannerAd, GamAdResponseHelper.withAdError(io.bidmachine.utils.BMError.LoadFailed, loadAdError)));
        }

        @Override
        public void onAdImpression() {
            AdEventListener interactionCallback = bannerAd.Plaisance();
            if (interactionCallback != null) {
                interactionCallback.onAdShown();
            }
        }

        @Override
        public void onAdLoaded() {
            // Reads the price estimate from the loaded view, stores it with Trainpipe, and then
            // reports the same value with the load success.
            bannerAd.Escalin(() -> {
                EstimatedPriceResult info = GamAdResponseHelper.fromBaseAdView(bannerAd.adView);
                bannerAd.Trainpipe(info);
                loadListener.onAdLoaded(bannerAd, info);
            });
        }

        @Override
        public void onAdOpened() {
            // Do nothing
        }
    }

    private static final class PaidEventListener implements OnPaidEventListener {

        @NonNull
        private final Zenvirio_2 bannerAd;

        private PaidEventListener(@NonNull Zenvirio_2 adapter) {
            bannerAd = adapter;
        }

        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            // Each paid event's value is converted and passed to Swure through Escalin.
            bannerAd.Escalin(() -> bannerAd.Swure(GamAdResponseHelper.fromAdValue(adValue)));
        }
    }
}
