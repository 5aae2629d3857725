package com.google.android.gms.ads.admanager;

import java.util.HashMap;
import java.util.Map;

/** Stands in for Google Mobile Ads' Ad Manager request (not served): request agent and custom targeting. */
public class AdManagerAdRequest {
    private final String requestAgent;
    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(Builder builder) {
        this.requestAgent = builder.requestAgent;
        this.customTargeting = new HashMap<>(builder.customTargeting);
    }

    public String getRequestAgent() {
        return requestAgent;
    }

    /**
     * Google's class returns custom targeting as a Bundle; this stub returns a Map copied when
     * build ran, so later builder calls do not reach it.
     */
    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public static class Builder {
        private String requestAgent;
        private final Map<String, String> customTargeting = new HashMap<>();

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
