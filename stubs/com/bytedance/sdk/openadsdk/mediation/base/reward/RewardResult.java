package com.bytedance.sdk.openadsdk.mediation.base.reward;

import java.util.Map;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: the outcome of a reward verification. */
public class RewardResult {
    private final boolean success;
    private final float rewardAmount;
    private final String rewardName;
    private final Map<String, Object> extra;

    public RewardResult(boolean success, float rewardAmount, String rewardName, Map<String, Object> extra) {
        this.success = success;
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
        this.extra = extra;
    }

    public boolean isSuccess() { return success; }

    public float getRewardAmount() { return rewardAmount; }

    public String getRewardName() { return rewardName; }

    public Map<String, Object> getExtra() { return extra; }
}
