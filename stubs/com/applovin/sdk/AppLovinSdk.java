package com.applovin.sdk;

import android.content.Context;

import adstubs.AdStubs;

/** Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();
    private Context context;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        instance.context = context;
        return instance;
    }

    /** Calls back on the main looper, unless "mx" is listed in adstub.initfail (then never, as a stalled init). */
    public void initialize(AppLovinSdkInitializationConfiguration config, SdkInitializationListener listener) {
        if (AdStubs.initFails("mx")) return;
        AdStubs.post(() -> listener.onSdkInitialized(configuration));
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }
}
