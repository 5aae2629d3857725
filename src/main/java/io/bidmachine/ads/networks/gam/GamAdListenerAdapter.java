package io.bidmachine.ads.networks.gam;

import Thermometamorphic.AdShowCallback;

import androidx.annotation.NonNull;

/**
 * Passes finish and close events from a fullscreen ad to the show callback it was created with.
 */
class GamAdListenerAdapter<GAMAdType extends GamFullscreenAd>
        extends BaseGamAdListener<GAMAdType, AdShowCallback>
        implements GamAdLoadListener<GAMAdType>,
        FullscreenAdEventListener {

    GamAdListenerAdapter(@NonNull AdShowCallback callback) {
        super(callback);
    }

    @Override
    public void onAdLoaded(@NonNull GAMAdType internalGAMAd) {
        AdShowCallback callback = getCallback();
    }

    @Override
    public void onAdFinished() {
        getCallback().onAdFinished();
    }

    @Override
    public void onAdClosed() {
        getCallback().onAdClosed();
    }

}
