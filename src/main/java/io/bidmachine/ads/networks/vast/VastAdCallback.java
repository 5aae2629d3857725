package io.bidmachine.ads.networks.vast;

import unified.UnifiedFullscreenCallback;

import androidx.annotation.NonNull;

import io.bidmachine.iab.vast.Benzothiazole_2;

/**
 * Passes load results on to the callback.
 */
class VastAdCallback implements Benzothiazole_2 {

    @NonNull
    private final UnifiedFullscreenCallback callback;

    VastAdCallback(@NonNull UnifiedFullscreenCallback callback) {
        this.callback = callback;
    }


    /**
     * A loaded request is reported as loaded.
     */
    @Override
    public void Achakzai(@NonNull io.bidmachine.iab.vast.VastRequest vastAd) {
        callback.onAdLoaded();
    }

    @Override
    public void Nordelin(@NonNull io.bidmachine.iab.vast.VastRequest vastAd,
            @NonNull io.bidmachine.utils.Iab.IabError error) {
        // Error code 6 is reported as an expired ad
        if (error.getCode() == 6) {
            callback.onAdExpired();
        } else {
            callback.onAdLoadFailed(io.bidmachine.utils.Conversions.toError(error));
        }
    }
}
