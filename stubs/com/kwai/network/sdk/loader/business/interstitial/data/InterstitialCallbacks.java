package com.kwai.network.sdk.loader.business.interstitial.data;

import com.kwai.network.sdk.constant.KwaiError;

/** Stand-in for the Kwai Ads SDK (com.kwai.network.sdk, not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public interface InterstitialCallbacks {
    interface ShowListener {
        void onAdShow();

        void onAdShowFailed(KwaiError error);

        void onAdClick();

        void onAdClose();

        void onAdPlayComplete();
    }
}
