package com.kwai.network.sdk.loader.common.interf;

import com.kwai.network.sdk.constant.KwaiError;

/** Stand-in for the Kwai Ads SDK (com.kwai.network.sdk, not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public interface AdLoadCallbacks {
    interface LoadListener<T> {
        void onAdLoadStart(String requestId);

        void onAdLoadSuccess(String requestId, T ad);

        void onAdLoadFailed(String requestId, KwaiError error);
    }
}
