package com.bytedance.sdk.openadsdk.mediation.control.lifecycle;

import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.impl.model.AdShowSession;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: logs a show session's showed and dismissed steps. */
public final class ShowLifecycleTracker {
    private ShowLifecycleTracker() {}

    public static void onShowed(AdShowSession session, boolean repeated) {
        Log.d("PAGMediation", "showed " + session + (repeated ? " (repeat)" : ""));
    }

    public static void onDismissed(AdShowSession session) {
        Log.d("PAGMediation", "dismissed " + session);
    }
}
