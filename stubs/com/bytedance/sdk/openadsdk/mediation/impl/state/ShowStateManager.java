package com.bytedance.sdk.openadsdk.mediation.impl.state;

import com.bytedance.sdk.openadsdk.mediation.impl.model.AdShowSession;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: the session being shown and whether it has showed. */
public class ShowStateManager {
    private static final ShowStateManager INSTANCE = new ShowStateManager();
    private AdShowSession current;
    private boolean showed;

    public static ShowStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onShowStart(AdShowSession session) {
        current = session;
        showed = false;
    }

    public synchronized void onShowed(AdShowSession session) {
        showed = session == current;
    }
}
