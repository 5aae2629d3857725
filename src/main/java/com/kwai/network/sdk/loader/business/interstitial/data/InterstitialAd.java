package com.kwai.network.sdk.loader.business.interstitial.data;

/**
 * Interstitial ad
 */
public interface InterstitialAd extends AdContract.Ad {
}
