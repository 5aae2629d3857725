package com.bytedance.sdk.openadsdk.mediation.adapter.reward;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;

import java.util.HashMap;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: the show events of an adapter's rewarded ad. */
public interface PAGMRewardAdCallback {
    void onAdShowFailed(PAGMErrorModel errorModel);

    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onUserEarnedReward(PAGMRewardItem rewardItem);

    void onUserEarnedRewardFail(PAGMErrorModel errorModel);

    void onAdReturnRevenue(HashMap<String, String> extraData);
}
