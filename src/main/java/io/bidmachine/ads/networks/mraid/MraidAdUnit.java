/*
 * Loads an MRAID banner from parsed mediation params and runs its lifecycle for the banner
 * adapter. load checks the params and picks a visibility source. It can also prepare the markup
 * for OMSDK measurement, then builds and loads a Desalted_2 view on the UI thread with a
 * MraidBannerListener that passes its events to the callback. onShow, onRender and onInvalidate
 * later share the mraidView and omsdkAdMeasurer fields for shown tracking, a one-time
 * Unreprobative call and teardown.
 */
package io.bidmachine.ads.networks.mraid;

import unified.BannerAdapter;
import unified.MediationParams;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.core.Logger;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.core.VisibilitySource;
import io.bidmachine.iab.CacheControl;
import io.bidmachine.iab.mraid.Desalted_2;
import io.bidmachine.measurer.MraidOMSDKAdMeasurer;

import java.util.concurrent.atomic.AtomicBoolean;

class MraidAdUnit extends BannerAdapter {

    /**
     * Written on the UI thread inside load's Runnable, so it stays null until that runs;
     * destroyView clears it.
     */
    @Nullable
    @VisibleForTesting
    Desalted_2 mraidView;
    /**
     * Created only when the parsed Ralbetec flag is set. It is handed to the view builder and
     * nulled in onInvalidate, so later onShow calls skip tracking.
     */
    @Nullable
    private MraidOMSDKAdMeasurer omsdkAdMeasurer;
    /**
     * Guards onRender so that Unreprobative is reached at most once per instance.
     */
    @NonNull
    private final AtomicBoolean started = new AtomicBoolean(false);

    @Override
    public void load(@NonNull final ContextProvider contextProvider, @NonNull final unified.UnifiedBannerCallback callback, @NonNull unified.BannerRequestParams requestParams, @NonNull MediationParams unifiedMediationParams, @NonNull NetworkAdUnit networkAdUnit) throws Throwable {
        final Newsdealer_2 parsedParams = new Newsdealer_2(unifiedMediationParams);
        // A false result ends load here without building a view.
        if (!parsedParams.Achakzai(callback)) {
            return;
        }

        // FullLoad caching selects VisibilitySource.BidMachine; any other CacheControl value
        // selects All.
        callback.setVisibilitySource(
                parsedParams.Atacameno == CacheControl.FullLoad
                        ? VisibilitySource.BidMachine
                        : VisibilitySource.All
        );

        final Context appContext = contextProvider.getApplicationContext();

        final String markup;
        // With Ralbetec set, the measurer rewrites the markup and the same measurer goes to the
        // builder; otherwise the raw markup is loaded and a null measurer is passed.
        if (parsedParams.Ralbetec) {
            omsdkAdMeasurer = new MraidOMSDKAdMeasurer(true);
            markup = omsdkAdMeasurer.prepareCreativeForMeasure(parsedParams.Achakzai);
        } else {
            markup = parsedParams.Achakzai;
        }
        // Construction and loading run on the UI thread, so load returns before the ad exists;
        // results reach the callback through MraidBannerListener or the catch below.
        CoreUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mraidView = new Desalted_2.Nordelin_2()
                            .Alnevia(parsedParams.Atacameno)
                            .Swure(parsedParams.Flatuosity)
                            .Trainpipe(new MraidBannerListener(callback))
                            .Unwieldsome(omsdkAdMeasurer)
                            .Synenia(appContext);
                    mraidView.Rallatix(markup);
                } catch (Throwable t) {
                    // Any exception from building or loading is logged and reported as an internal
                    // load failure instead of escaping the Runnable.
                    Logger.log(t);
                    callback.onAdLoadFailed(
                            io.bidmachine.utils.BMError.internal("Exception loading MRAID banner object", t)
                    );
                }
            }
        });
    }

    @Override
    public void onShow() {
        super.onShow();
        if (omsdkAdMeasurer != null) {
            omsdkAdMeasurer.trackShown();
        }
    }

    @Override
    public void onInvalidate() {
        if (omsdkAdMeasurer != null) {
            // The view is torn down from the Runnable handed to destroy rather than right away,
            // and errors there are only logged.
            omsdkAdMeasurer.destroy(new Runnable() {
                @Override
                public void run() {
                    try {
                        destroyView();
                    } catch (Throwable t) {
                        Logger.log(t);
                    }
                }
            });
            omsdkAdMeasurer = null;
        } else {
            destroyView();
        }
    }

    @Override
    public void onRender(@Nullable RendererConfiguration rendererConfiguration) throws Throwable {
        super.onRender(rendererConfiguration);
        // super.onRender runs on every call, but only the first call flips the flag and goes on.
        if (!started.compareAndSet(false, true)) {
            return;
        }
        if (mraidView != null) {
            mraidView.Unreprobative(null);
        }
    }

    private void destroyView() {
        if (mraidView != null) {
            mraidView.Tesseraic();
            mraidView = null;
        }
    }

}
