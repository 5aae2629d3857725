// Stand-in for the Adjust SDK's config (com.adjust.sdk:adjust-android v5, not served): the setters
// that ba/record/base/AdjustHelper calls; values are kept and read by nothing.
package com.adjust.sdk;

import android.content.Context;

import java.util.List;

/**
 * Holds the constructor's context, token and environment plus the values given to the setters;
 * Adjust.initSdk reads the attribution listener.
 */
public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel;
    List<String> urlStrategyDomains;
    String fbAppId;
    OnAttributionChangedListener onAttributionChangedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * The useSubdomains and isDataResidency flags are dropped here, while the Adjust SDK keeps
     * them.
     */
    public void setUrlStrategy(List<String> domains, boolean useSubdomains, boolean isDataResidency) {
        this.urlStrategyDomains = domains;
    }

    public void setFbAppId(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }
}
