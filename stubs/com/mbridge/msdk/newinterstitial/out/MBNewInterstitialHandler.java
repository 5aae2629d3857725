package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import adstubs.StubHandler;

/** Stand-in for the Mintegral SDK (com.mbridge.msdk, not on the registries): only the members the ad SDK calls; see adstubs.StubHandler. */
public class MBNewInterstitialHandler extends StubHandler {
    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setInterstitialVideoListener(com.mbridge.msdk.newinterstitial.out.NewInterstitialListener listener) { interstitialListener = listener; }

    public void load() { startLoad(); }

    public boolean isReady() { return ready; }

    public void show() { startShow(); }
}
