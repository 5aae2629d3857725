package com.bytedance.sdk.openadsdk.mediation.base.task;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: a unit of work for the request executor. */
public abstract class MediationTask implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
