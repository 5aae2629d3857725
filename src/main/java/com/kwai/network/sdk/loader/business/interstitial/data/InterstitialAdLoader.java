/*
 * Interstitial loader that adds nothing to BaseAdLoader; it only passes the ad unit id to the base
 * constructor.
 */
package com.kwai.network.sdk.loader.business.interstitial.data;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.loader.common.BaseAdLoader;

public class InterstitialAdLoader extends BaseAdLoader {

    public InterstitialAdLoader(@NonNull String adUnitId) {
        super(adUnitId);
    }

}
