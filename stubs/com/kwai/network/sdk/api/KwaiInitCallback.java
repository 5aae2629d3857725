package com.kwai.network.sdk.api;

/** Stand-in for the Kwai Ads SDK (com.kwai.network.sdk, not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public interface KwaiInitCallback {
    void onSuccess();

    void onFail(int code, String message);
}
