/*
 * Adapts a fullscreen ad's load and show events to a UnifiedFullscreenCallback. A load success
 * calls onAdLoaded without passing the ad object on, completion becomes onAdFinished, and close
 * becomes onAdClosed. Only these three events are mapped in this class.
 */
package io.bidmachine.ads.networks.gam;

import unified.UnifiedFullscreenCallback;

import androidx.annotation.NonNull;

class GamAdListenerAdapter<GAMAdType extends GamFullscreenAd>
        extends GamAdCallbackForwarder<GAMAdType, UnifiedFullscreenCallback>
        implements GamAdLoadListener<GAMAdType>,
        FullscreenAdEventListener {

    GamAdListenerAdapter(@NonNull UnifiedFullscreenCallback callback) {
        super(callback);
    }

    @Override
    public void onAdLoaded(@NonNull GAMAdType internalGAMAd) {
        getCallback().onAdLoaded();
    }

    @Override
    public void onAdCompleted() {
        getCallback().onAdFinished();
    }

    @Override
    public void onAdClosed() {
        getCallback().onAdClosed();
    }

}
