package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import adstubs.StubHandler;

/** Stand-in for the Mintegral SDK (com.mbridge.msdk, not on the registries): only the members the ad SDK calls; see adstubs.StubHandler. */
public class MBBidNewInterstitialHandler extends StubHandler {
    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setInterstitialVideoListener(com.mbridge.msdk.newinterstitial.out.NewInterstitialListener listener) { interstitialListener = listener; }

    public void loadFromBid(String token) { startLoad(); }

    public boolean isBidReady() { return ready; }

    public void showFromBid() { startShow(); }
}
