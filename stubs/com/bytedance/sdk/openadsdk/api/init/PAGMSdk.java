package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.PAGMInitSuccessModel;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

import adstubs.AdStubs;

/** Stand-in for the Pangle SDK (PAG and PAGM mediation; not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public final class PAGMSdk {
    public interface PAGMInitCallback {
        void success(PAGMInitSuccessModel model);

        void fail(PAGErrorModel error);
    }

    private PAGMSdk() {}

    public static void init(Context context, PAGMConfig config, PAGMInitCallback callback) {
        AdStubs.post(() -> {
            if (AdStubs.initFails("pgm")) callback.fail(new PAGErrorModel(-1, "init failed"));
            else callback.success(new PAGMInitSuccessModel());
        });
    }
}
