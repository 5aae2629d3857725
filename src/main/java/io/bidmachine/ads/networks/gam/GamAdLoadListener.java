/*
 * Receives the loaded ad of a given type, or an error when loading fails.
 */
package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

interface GamAdLoadListener<GAMAdType extends InternalGamAd> {

    void onAdLoaded(@NonNull GAMAdType internalGAMAd);

    void onAdLoadFailed(@NonNull io.bidmachine.utils.BMError error);

}
