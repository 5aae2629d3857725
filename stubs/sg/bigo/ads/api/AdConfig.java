package sg.bigo.ads.api;

/** Stand-in for the Bigo Ads SDK (sg.bigo.ads, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public final class AdConfig {
    public final String appId;

    AdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setChannel(String channel) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig(appId);
        }
    }
}
