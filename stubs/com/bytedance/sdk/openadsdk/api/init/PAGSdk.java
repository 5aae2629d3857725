package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import org.json.JSONObject;

import adstubs.AdStubs;

/** Stand-in for the Pangle SDK (PAG and PAGM mediation; not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public final class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    private PAGSdk() {}

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        AdStubs.post(() -> {
            if (AdStubs.initFails("pgl")) callback.fail(-1, "init failed");
            else callback.success();
        });
    }

    /** Revenue reports are dropped. */
    public static void setAdRevenue(JSONObject revenue) {
    }
}
