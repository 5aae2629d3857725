/*
 * Relays load-failure and display events from an ad onto the single unified.UnifiedAdCallback
 * given at construction, so subclasses only add the events specific to their format.
 */
package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

import io.bidmachine.utils.BMError;

abstract class GamAdCallbackForwarder<GAMAdType extends InternalGamAd,
        UnifiedAdCallbackType extends unified.UnifiedAdCallback>
        implements GamAdLoadListener<GAMAdType>, AdEventListener {

    @NonNull
    private final UnifiedAdCallbackType callback;

    GamAdCallbackForwarder(@NonNull UnifiedAdCallbackType callback) {
        this.callback = callback;
    }

    /**
     * Lets subclasses reach the same callback to forward the events this class does not handle,
     * such as a successful load.
     */
    @NonNull
    UnifiedAdCallbackType getCallback() {
        return callback;
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onAdExpired() {
        callback.onAdExpired();
    }

    @Override
    public void onAdLoadFailed(@NonNull BMError bmError) {
        callback.onAdLoadFailed(bmError);
    }

    @Override
    public void onAdShowFailed(@NonNull BMError bmError) {
        callback.onAdShowFailed(bmError);
    }

    @Override
    public void onAdShown() {
        callback.onAdShown();
    }
}
