package com.bytedance.sdk.openadsdk.mediation.impl.runtime;

import com.bytedance.sdk.openadsdk.mediation.base.task.MediationTask;

import adstubs.AdStubs;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: runs request tasks; on the main looper here (no worker thread). */
public class RequestExecutor {
    private static final RequestExecutor INSTANCE = new RequestExecutor();

    public static RequestExecutor getInstance() {
        return INSTANCE;
    }

    public void submit(MediationTask task) {
        AdStubs.post(task);
    }
}
