package io.bidmachine.analytics;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for BidMachine's analytics module (not in the tree): it keeps the application context
 * once initialized and the configuration applied under each session id (monitors and readers are
 * not run).
 */
public final class BidMachineAnalytics {
    private static final Map<String, AnalyticsConfig> CONFIGS = new ConcurrentHashMap<>();
    private static volatile Context appContext;

    private BidMachineAnalytics() {}

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void configure(Context context, AnalyticsConfig config) {
        if (appContext == null) {
            initialize(context);
        }
        CONFIGS.put(config.getSessionId(), config);
    }

    /** The configuration applied under the session id, or null. */
    public static AnalyticsConfig getConfig(String sessionId) {
        return CONFIGS.get(sessionId);
    }
}
