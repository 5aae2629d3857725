package com.kwai.network.sdk.loader.business.interstitial.data;

import Garvemex.AdWrapper;

/**
 * Interstitial ad
 */
public interface InterstitialAd extends AdWrapper {
}
