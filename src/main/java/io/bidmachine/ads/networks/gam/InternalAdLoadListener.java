package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

import io.bidmachine.utils.BMError;

/**
 * Each callback receives the ad object it concerns; failures also carry the error.
 */
public interface InternalAdLoadListener {

    void onAdLoaded(@NonNull Medievally_2 loadedAdObject);

    void onAdLoadFailed(@NonNull Medievally_2 failedAdObject, @NonNull BMError error);
}
