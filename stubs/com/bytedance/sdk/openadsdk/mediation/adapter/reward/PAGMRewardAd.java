package com.bytedance.sdk.openadsdk.mediation.adapter.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;

import java.util.HashMap;

import adstubs.AdStubs;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: a placeholder rewarded ad; show calls back showed, revenue, reward and dismissed on the main looper. */
public class PAGMRewardAd extends PAGMBaseAd {
    public PAGMRewardAdCallback pagmRewardAdCallback;

    public void show(Activity activity) {
        AdStubs.post(() -> {
            HashMap<String, String> revenue = new HashMap<>();
            revenue.put("ecpm", "1.0");
            pagmRewardAdCallback.onAdShowed();
            pagmRewardAdCallback.onAdReturnRevenue(revenue);
            pagmRewardAdCallback.onUserEarnedReward(new PAGMRewardItem(1, "reward"));
            pagmRewardAdCallback.onAdDismissed();
        });
    }
}
