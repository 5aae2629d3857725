package com.bytedance.sdk.openadsdk.api.reward;

/** Stand-in for the Pangle SDK (PAG and PAGM mediation; not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public class PAGRewardItem {
    public int getRewardAmount() { return 1; }

    public String getRewardName() { return "reward"; }
}
