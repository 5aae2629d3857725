/*
 * Relays events from the VAST activity to the fullscreen callback during a show, and tears down
 * measurement as the show ends. Finishing destroys the VAST measurer before onAdFinished, and
 * closing destroys the MRAID measurer before onAdClosed. Either measurer may be null when the
 * adapter did not create it, so each is checked before use.
 */
package io.bidmachine.ads.networks.vast;

import unified.UnifiedFullscreenCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.iab.utils.Benzothiazole_2;
import io.bidmachine.iab.vast.activity.VastActivity;
import io.bidmachine.measurer.MraidOMSDKAdMeasurer;
import io.bidmachine.measurer.VastOMSDKAdMeasurer;
import io.bidmachine.rendering.utils.Obia_2;
import io.bidmachine.Executable;

class VastInteractionListener implements io.bidmachine.iab.vast.Nordelin_2 {

    @NonNull
    private final UnifiedFullscreenCallback callback;
    @Nullable
    private final VastOMSDKAdMeasurer vastMeasurer;
    @Nullable
    private final MraidOMSDKAdMeasurer mraidMeasurer;

    VastInteractionListener(@NonNull UnifiedFullscreenCallback callback,
                            @Nullable VastOMSDKAdMeasurer vastOMSDKAdMeasurer,
                            @Nullable MraidOMSDKAdMeasurer postBannerAdMeasurer) {
        this.callback = callback;
        this.vastMeasurer = vastOMSDKAdMeasurer;
        this.mraidMeasurer = postBannerAdMeasurer;
    }

    @Override
    public void Achakzai(@NonNull VastActivity vastActivity,
            @NonNull io.bidmachine.iab.vast.VastRequest vastAd,
            @NonNull Benzothiazole_2 vastClickHandler,
            @Nullable String clickUrl) {
        // The click is reported before any URL handling, whether or not clickUrl is null.
        callback.onAdClicked();
        if (clickUrl != null) {
            // The result of opening the URL is ignored, so Nordelin runs on every completion.
            Obia_2.Freakpot(vastActivity, clickUrl, (Executable<Boolean>)
                    result -> vastClickHandler.Nordelin());
        } else {
            // With no URL, the click handler's Zenvirio runs instead of Nordelin.
            vastClickHandler.Zenvirio();
        }
    }

    @Override
    public void Zenvirio(@NonNull VastActivity vastActivity,
            @NonNull io.bidmachine.iab.vast.VastRequest vastAd) {
        if (vastMeasurer != null) {
            // Only the VAST measurer ends here; the MRAID one lasts until close.
            vastMeasurer.destroy();
        }
        callback.onAdFinished();
    }

    @Override
    public void Freakpot(@NonNull VastActivity vastActivity,
            @Nullable io.bidmachine.iab.vast.VastRequest vastAd,
            boolean finish) {
        // The MRAID measurer is destroyed on every close, whatever the finish flag says.
        if (mraidMeasurer != null) {
            mraidMeasurer.destroy();
        }
        callback.onAdClosed();
    }

    @Override
    public void Nordelin(@NonNull VastActivity vastActivity,
            @NonNull io.bidmachine.iab.vast.VastRequest vastAd) {
        // Reported when the activity signals Nordelin; the measurers are not touched here.
        callback.onAdShown();
    }

    @Override
    public void Synenia(@Nullable io.bidmachine.iab.vast.VastRequest vastAd,
            @NonNull io.bidmachine.utils.Iab.IabError cause) {
        // Show errors go through the same conversion as load errors in VastAdCallback.
        callback.onAdShowFailed(io.bidmachine.utils.Conversions.toError(cause));
    }
}
