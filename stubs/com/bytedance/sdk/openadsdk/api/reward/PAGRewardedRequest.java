package com.bytedance.sdk.openadsdk.api.reward;

import android.content.Context;

/** Stand-in for the Pangle SDK (PAG and PAGM mediation; not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public class PAGRewardedRequest {
    public PAGRewardedRequest() {}

    public PAGRewardedRequest(Context context) {}
}
