package com.kwai.network.sdk.api;

/** Stand-in for the Kwai Ads SDK (com.kwai.network.sdk, not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public final class SdkConfig {
    public final String appId;
    public final KwaiInitCallback initCallback;

    SdkConfig(String appId, KwaiInitCallback initCallback) {
        this.appId = appId;
        this.initCallback = initCallback;
    }

    public static class Builder {
        private String appId;
        private KwaiInitCallback initCallback;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * These setters keep nothing in this stub, so build() carries only appId and the callback,
         * unlike the SDK's builder, which keeps them.
         */
        public Builder token(String token) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder appDomain(String appDomain) {
            return this;
        }

        public Builder appStoreUrl(String appStoreUrl) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder setInitCallback(KwaiInitCallback callback) {
            this.initCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(appId, initCallback);
        }
    }
}
