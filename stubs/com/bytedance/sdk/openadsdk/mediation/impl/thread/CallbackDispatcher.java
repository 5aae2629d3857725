package com.bytedance.sdk.openadsdk.mediation.impl.thread;

import adstubs.AdStubs;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: posts callbacks to the main looper. */
public final class CallbackDispatcher {
    private CallbackDispatcher() {}

    public static void post(Runnable runnable) {
        AdStubs.post(runnable);
    }
}
