package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

/** Stand-in for the Pangle SDK (PAG and PAGM mediation; not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public abstract class PAGRewardedAdInteractionCallback {
    public void onAdShowed() {}

    public void onAdClicked() {}

    public void onAdDismissed() {}

    public void onUserEarnedReward(PAGRewardItem item) {}

    public void onUserEarnedRewardFail(int code, String message) {}

    public void onUserEarnedRewardFail(PAGErrorModel error) {}

    public void onAdShowFailed(PAGErrorModel error) {}

    public void onAdReturnRevenue(PAGAdEcpmInfo ecpmInfo) {}
}
