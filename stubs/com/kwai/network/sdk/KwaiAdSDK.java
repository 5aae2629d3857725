package com.kwai.network.sdk;

import android.content.Context;

import com.kwai.network.sdk.api.SdkConfig;

import adstubs.AdStubs;

/** Stand-in for the Kwai Ads SDK (com.kwai.network.sdk, not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public final class KwaiAdSDK {
    private KwaiAdSDK() {}

    public static void init(Context context, SdkConfig config) {
        if (config.initCallback == null) return;
        AdStubs.post(() -> {
            if (AdStubs.initFails("kw")) config.initCallback.onFail(-1, "init failed");
            else config.initCallback.onSuccess();
        });
    }
}
