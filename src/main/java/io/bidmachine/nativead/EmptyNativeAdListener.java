/*
 * Gives every callback declared here an empty body, so a listener can extend this class and
 * override only the native ad events it needs, leaving the others as no-ops.
 */
package io.bidmachine.nativead;

import androidx.annotation.NonNull;

import io.bidmachine.utils.BMError;

public class EmptyNativeAdListener implements NativeAdListener {

    @Override
    public void onAdLoaded(@NonNull NativeAd ad) {
    }

    @Override
    public void onAdLoadFailed(@NonNull NativeAd ad, @NonNull BMError error) {
    }

    @Override
    public void onAdImpression(@NonNull NativeAd ad) {
    }

    @Override
    public void onAdClicked(@NonNull NativeAd ad) {
    }

    @Override
    public void onAdExpired(@NonNull NativeAd ad) {
    }

    @Override
    public void onAdShowFailed(@NonNull NativeAd ad, @NonNull BMError error) {
    }
}
