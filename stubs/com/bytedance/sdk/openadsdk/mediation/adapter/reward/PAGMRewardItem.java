package com.bytedance.sdk.openadsdk.mediation.adapter.reward;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: the reward an adapter's ad grants. */
public class PAGMRewardItem {
    private final int rewardAmount;
    private final String rewardName;

    public PAGMRewardItem(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public int getRewardAmount() { return rewardAmount; }

    public String getRewardName() { return rewardName; }
}
