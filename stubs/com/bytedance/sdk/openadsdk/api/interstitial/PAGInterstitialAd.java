package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import java.util.Map;

import adstubs.AdStubs;

/** Stand-in for the Pangle SDK (PAG and PAGM mediation; not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public class PAGInterstitialAd {
    private final String unitId;
    private final String network;
    private boolean ready = true;

    PAGInterstitialAd(String unitId, String network) {
        this.unitId = unitId;
        this.network = network;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdStubs.mediaExtraInfo(network, unitId);
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
    }

    public void win(Double price) {}

    public void loss(Double price, String reason, String winner) {}
}
