// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android v5, not served): the calls
// of ba/record/base/AdjustHelper only. No attribution service is reached: initSdk keeps the config and answers an organic attribution,
// getAdid answers a fixed id on the main looper, and the install referrer read fails.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class Adjust {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, String> globalCallbackParameters = new LinkedHashMap<>();
    private static AdjustConfig config;

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        // An install without a campaign: the organic attribution, answered on the main looper.
        if (adjustConfig.onAttributionChangedListener != null) {
            AdjustAttribution organic = new AdjustAttribution();
            organic.trackerName = "Organic";
            organic.network = "Organic";
            main.post(() -> adjustConfig.onAttributionChangedListener.onAttributionChanged(organic));
        }
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void addGlobalCallbackParameter(String key, String value) {
        globalCallbackParameters.put(key, value);
    }

    public static void getAdid(OnAdidReadListener listener) {
        if (listener != null) {
            main.post(() -> listener.onAdidRead(config == null ? null : "adid-stand-in"));
        }
    }

    public static void getGooglePlayInstallReferrer(Context context, OnGooglePlayInstallReferrerReadListener listener) {
        if (listener != null) {
            main.post(() -> listener.onFail("install referrer not available"));
        }
    }
}
