package com.kwai.network.sdk;

import android.content.Context;

import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.SdkConfig;

import adstubs.AdStubs;

/** Stand-in for the Kwai Ads SDK (com.kwai.network.sdk, not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public final class KwaiAdSDK {
    private static KwaiAdLoaderManager loaderManager;

    private KwaiAdSDK() {}

    /** The loader manager, once init has been called. */
    public static KwaiAdLoaderManager getKwaiAdLoaderManager() {
        return loaderManager;
    }

    /** The SDK version: the in-tree api BuildConfig's. */
    public static String getSDKVersion() {
        return com.kwai.network.sdk.api.BuildConfig.VERSION_NAME;
    }

    public static void init(Context context, SdkConfig config) {
        loaderManager = new KwaiAdLoaderManager();
        if (config.initCallback == null) return;
        AdStubs.post(() -> {
            if (AdStubs.initFails("kw")) config.initCallback.onFail(-1, "init failed");
            else config.initCallback.onSuccess();
        });
    }
}
