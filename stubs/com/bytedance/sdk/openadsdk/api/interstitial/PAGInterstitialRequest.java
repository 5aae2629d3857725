package com.bytedance.sdk.openadsdk.api.interstitial;

import android.content.Context;

/** Stand-in for the Pangle SDK (PAG and PAGM mediation; not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public class PAGInterstitialRequest {
    public PAGInterstitialRequest() {}

    public PAGInterstitialRequest(Context context) {}
}
