package com.kwai.network.sdk.loader.common;

/** Stand-in for the Kwai Ads SDK (com.kwai.network.sdk, not on the registries): a request for one ad unit (tag id). */
public class BaseAdLoader {
    public final String adUnitId;

    protected BaseAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
