package com.bytedance.sdk.openadsdk.mediation.impl.model;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: a request for a placement, of an ad type, with its reward config (empty: no verification). */
public class RewardAdSlot {
    private final String placementId;
    private final Map<String, Object> rewardConfig = new HashMap<>();

    public RewardAdSlot(PAGRewardedRequest request, String placementId, int adType) {
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }

    public Map<String, Object> getRewardConfig() { return rewardConfig; }
}
