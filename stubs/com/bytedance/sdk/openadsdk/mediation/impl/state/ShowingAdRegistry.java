package com.bytedance.sdk.openadsdk.mediation.impl.state;

import com.bytedance.sdk.openadsdk.mediation.impl.model.AdShowSession;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: the sessions on screen. */
public class ShowingAdRegistry {
    private static final ShowingAdRegistry INSTANCE = new ShowingAdRegistry();
    private final Set<AdShowSession> sessions = new HashSet<>();

    public static ShowingAdRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void add(AdShowSession session) {
        sessions.add(session);
    }

    public synchronized void remove(AdShowSession session) {
        sessions.remove(session);
    }
}
