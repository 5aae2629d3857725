package com.bytedance.sdk.openadsdk.mediation.impl.runtime;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: the runtime's settings; whether the current region may be served. */
public class MediationManager {
    private static final MediationManager INSTANCE = new MediationManager();
    private final Settings settings = new Settings();

    public static MediationManager getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {
        /** Set from the init answer's region check; no region is restricted until then. */
        public boolean regionRestricted;

        public boolean isRegionRestricted() {
            return regionRestricted;
        }
    }
}
