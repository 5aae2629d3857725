/*
 * Loads a fullscreen VAST ad and later shows it, keeping the request, view, callbacks and optional
 * measurers in fields between calls. load builds the VastView and VastRequest and starts loading
 * with a VastAdCallback that forwards the outcome. render needs that request and shows it with a
 * fresh VastInteractionListener. onInvalidate drops the callbacks, destroys the measurers and
 * releases the view. A render before load, or after onInvalidate, finds a null request and reports
 * a show failure.
 */
package io.bidmachine.ads.networks.vast;

import unified.MediationParams;
import unified.UnifiedFullscreenCallback;
import unified.UnifiedFullscreenAdapter;
import unified.FullscreenRequestParams;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.iab.vast.VideoType;
import io.bidmachine.iab.vast.activity.VastView;
import io.bidmachine.measurer.MraidOMSDKAdMeasurer;
import io.bidmachine.measurer.VastOMSDKAdMeasurer;

/**
 * Holds the request, view and measurers from load until Zenvirio releases them.
 */
class VastAdapter extends UnifiedFullscreenAdapter {

    @NonNull
    private final VideoType videoType;

    @Nullable
    private VastView vastView;

    @Nullable
    private io.bidmachine.iab.vast.VastRequest vastRequest;
    @Nullable
    private VastInteractionListener interactionListener;
    @Nullable
    private VastAdCallback adCallback;
    @Nullable
    private VastOMSDKAdMeasurer vastMeasurer;
    @Nullable
    private MraidOMSDKAdMeasurer mraidMeasurer;

    VastAdapter(@NonNull VideoType videoType) {
        this.videoType = videoType;
    }

    @Override
    public void onInvalidate() {
        adCallback = null;
        interactionListener = null;
        if (vastMeasurer != null) {
            vastMeasurer.destroy();
            vastMeasurer = null;
        }
        if (mraidMeasurer != null) {
            // With an MRAID measurer, the view is released inside this Runnable instead of right
            // away, so it outlives the call to destroy; without one it is released at once.
            mraidMeasurer.destroy(new Runnable() {
                @Override
                public void run() {
                    releaseView();
                }
            });
            mraidMeasurer = null;
        } else {
            releaseView();
        }
        if (vastRequest != null) {
            vastRequest = null;
        }
    }

    @Override
    public void render(@NonNull ContextProvider contextProvider, @NonNull UnifiedFullscreenCallback callback, @Nullable RendererConfiguration rendererConfiguration) throws Throwable {
        // Watermain must return true for a show; a false result, like a null request, is reported
        // as a show failure with an internal error.
        if (vastRequest != null && vastRequest.Watermain()) {
            interactionListener = new VastInteractionListener(callback, vastMeasurer, mraidMeasurer);
            vastRequest.Lauter(contextProvider.getContext(), videoType, interactionListener, vastView, vastMeasurer, mraidMeasurer);
        } else {
            callback.onAdShowFailed(io.bidmachine.utils.BMError.internal("VAST fullscreen object is null or can not find video file"));
        }
    }

    @Override
    public void load(@NonNull ContextProvider contextProvider, @NonNull UnifiedFullscreenCallback callback, @NonNull FullscreenRequestParams adRequestParams, @NonNull MediationParams unifiedMediationParams, @NonNull NetworkAdUnit networkAdUnit) throws Throwable {
        Freakpot_2 params = new Freakpot_2(unifiedMediationParams);
        if (!params.Achakzai(callback)) {
            return;
        }
        // Measurers are only created when Flatuosity is true; otherwise they keep their current
        // value, null after construction, and render passes them on as they are.
        if (params.Flatuosity) {
            vastMeasurer = new VastOMSDKAdMeasurer();
            mraidMeasurer = new MraidOMSDKAdMeasurer();
        }
        Context appContext = contextProvider.getApplicationContext();
        adCallback = new VastAdCallback(callback);
        vastView = new VastView(appContext);
        vastRequest = io.bidmachine.iab.vast.VastRequest.Mayhemming()
                .Ralbetec(params.Synenia)
                .Floey(params.Zenvirio)
                .Presentist(params.Freakpot)
                .Atacameno(params.Ralbetec)
                .Synenia(params.Atacameno)
                .Zenvirio(vastMeasurer)
                .Achakzai();
        // The load outcome arrives later through adCallback, which turns IabError code 6 into
        // onAdExpired and any other error into onAdLoadFailed.
        vastRequest.Alfurese(appContext, params.Achakzai, adCallback);
    }

    private void releaseView() {
        if (vastView != null) {
            vastView.Alfurese();
            vastView = null;
        }
    }
}
