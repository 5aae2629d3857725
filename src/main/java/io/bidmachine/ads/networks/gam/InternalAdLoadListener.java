/*
 * Receives the load result for an InternalGamAd, either success or failure with an error.
 */
package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

import io.bidmachine.utils.BMError;

public interface InternalAdLoadListener {

    void onAdLoaded(@NonNull InternalGamAd loadedAdObject);

    void onAdLoadFailed(@NonNull InternalGamAd failedAdObject, @NonNull BMError error);
}
