package com.kwai.network.sdk.loader.common;

import com.kwai.network.sdk.loader.common.interf.AdLoadCallbacks;

/** Stand-in for the Kwai Ads SDK (com.kwai.network.sdk, not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public class BaseAdData<T> {
    private final AdLoadCallbacks.LoadListener<T> adLoadListener;

    protected BaseAdData(AdLoadCallbacks.LoadListener<T> adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    public AdLoadCallbacks.LoadListener<T> getAdLoadListener() {
        return adLoadListener;
    }
}
