/*
 * Reads mediation parameters into a Zenvirio_2, and only when its Freakpot check passes fills a
 * NastNativeAd from its fields and reports it through onAdLoaded. NastNativeAd answers hasVideo
 * from the video URL or markup, not from the false passed to setHasVideo.
 */
package io.bidmachine.ads.networks.nast;

import unified.MediationParams;
import unified.NativeAdapter;
import unified.NativeRequestParams;
import unified.UnifiedNativeCallback;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.bidmachine.ContextProvider;
import io.bidmachine.ImageDataImpl;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.core.VisibilitySource;

class NastNativeAdapter extends NativeAdapter {
    @Override
    public void load(@NonNull ContextProvider contextProvider,
            @NonNull UnifiedNativeCallback callback,
            @NonNull NativeRequestParams adRequestParams,
            @NonNull MediationParams unifiedMediationParams,
            @NonNull NetworkAdUnit networkAdUnit) throws Throwable {
        Zenvirio_2 params = new Zenvirio_2(unifiedMediationParams);
        // On a failed check, load returns before the visibility source is set or any ad is built,
        // and no callback method is called here in that case.
        if (!params.Freakpot(adRequestParams, callback)) {
            return;
        }
        callback.setVisibilitySource(VisibilitySource.BidMachine);
        io.bidmachine.nativead.NativeAdData nativeAd = new NastNativeAd()
                .setTitle(params.Achakzai)
                .setDescription(params.Synenia)
                .setCallToAction(params.Zenvirio)
                .setIcon(new ImageDataImpl(params.Ralbetec))
                .setMainImage(new ImageDataImpl(params.Atacameno))
                .setClickUrl(params.Flatuosity)
                .setVideoUrl(params.Delicto)
                .setVideoAdm(params.Floey)
                .setNetworkControlLoadingAssets(false)
                .setRating(params.Consension)
                .setHasVideo(false);
        // Privacy sheet data is set only when present; otherwise the ad keeps whatever default it
        // has.
        if (params.Freakpot != null) {
            nativeAd.setPrivacySheetData(params.Freakpot);
        }
        callback.onAdLoaded(nativeAd);
    }

    private static final class NastNativeAd extends io.bidmachine.nativead.NativeAdData {
        @Override
        public boolean hasVideo() {
            // TextUtils.isEmpty treats null as empty, so a null URL with markup "<VAST>" gives
            // true, while both null or empty gives false.
            return !TextUtils.isEmpty(getVideoUrl()) || !TextUtils.isEmpty(getVideoAdm());
        }
    }
}
