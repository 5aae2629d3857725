package com.applovin.sdk;

import android.content.Context;

import java.util.List;

/** Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class AppLovinSdkInitializationConfiguration {
    public final String sdkKey;

    AppLovinSdkInitializationConfiguration(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static Builder builder(String sdkKey, Context context) {
        return new Builder(sdkKey);
    }

    public static class Builder {
        private final String sdkKey;

        Builder(String sdkKey) {
            this.sdkKey = sdkKey;
        }

        /**
         * Setters drop their values here; MAX's configuration keeps the mediation provider and
         * test device ids.
         */
        public Builder setMediationProvider(String provider) {
            return this;
        }

        public Builder setTestDeviceAdvertisingIds(List<String> ids) {
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(sdkKey);
        }
    }
}
