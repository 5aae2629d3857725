/*
 * Relays ad lifecycle events to one unified callback that is fixed at construction. Clicks,
 * expiry, load failures, show failures and shows each go straight to the callback method of the
 * same name. Subclasses add the load and close handling and reach the callback through
 * getCallback.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import unified.UnifiedAdCallback;

import androidx.annotation.NonNull;

abstract class BaseGamFullscreenCallback<InternalAdType extends Swure, UnifiedAdCallbackType extends UnifiedAdCallback>
        implements AdLoadListener<InternalAdType>, io.bidmachine.ads.networks.gam.AdEventListener {

    @NonNull
    private final UnifiedAdCallbackType callback;

    BaseGamFullscreenCallback(@NonNull UnifiedAdCallbackType callback) {
        this.callback = callback;
    }

    /**
     * Lets subclasses forward the events that this base class does not relay itself.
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
    public void onAdLoadFailed(@NonNull io.bidmachine.utils.BMError bmError) {
        callback.onAdLoadFailed(bmError);
    }

    @Override
    public void onAdShowFailed(@NonNull io.bidmachine.utils.BMError bmError) {
        callback.onAdShowFailed(bmError);
    }

    @Override
    public void onAdShown() {
        callback.onAdShown();
    }

}
