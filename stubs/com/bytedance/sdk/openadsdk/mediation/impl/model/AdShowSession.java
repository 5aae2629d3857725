package com.bytedance.sdk.openadsdk.mediation.impl.model;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;

import java.util.Map;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: one show of a loaded ad, with the app's custom data. */
public class AdShowSession {
    private final PAGMBaseAd ad;
    private Map<String, Object> customData;
    private boolean showed;

    public AdShowSession(PAGMBaseAd ad) {
        this.ad = ad;
    }

    public PAGMBaseAd getAd() { return ad; }

    public void setCustomData(Map<String, Object> customData) { this.customData = customData; }

    public void setShowed(boolean showed) { this.showed = showed; }
}
