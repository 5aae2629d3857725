package com.mbridge.msdk.out;

import android.content.Context;

import adstubs.StubHandler;

/** Stand-in for the Mintegral SDK (com.mbridge.msdk, not on the registries): only the members the ad SDK calls; see adstubs.StubHandler. */
public class MBRewardVideoHandler extends StubHandler {
    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }

    public void setRewardVideoListener(com.mbridge.msdk.out.RewardVideoListener listener) { rewardListener = listener; }

    public void setRewardPlus(boolean rewardPlus) {}

    public void load() { startLoad(); }

    public boolean isReady() { return ready; }

    public void show() { startShow(); }
}
