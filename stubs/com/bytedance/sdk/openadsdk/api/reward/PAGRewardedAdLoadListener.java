package com.bytedance.sdk.openadsdk.api.reward;

/** Stand-in for the Pangle SDK (PAG and PAGM mediation; not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public interface PAGRewardedAdLoadListener {
    void onAdLoaded(PAGRewardedAd ad);

    void onError(int code, String message);
}
