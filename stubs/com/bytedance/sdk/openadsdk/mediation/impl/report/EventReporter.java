package com.bytedance.sdk.openadsdk.mediation.impl.report;

import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.base.MediationError;
import com.bytedance.sdk.openadsdk.mediation.impl.model.AdShowSession;
import com.bytedance.sdk.openadsdk.mediation.impl.model.RewardAdSlot;

import java.util.List;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: the SDK's event reports, written to the log (no report server here). */
public final class EventReporter {
    private static final String TAG = "PAGMediationEvent";

    private EventReporter() {}

    public static void logError(Throwable e) {
        Log.e(TAG, "error", e);
    }

    public static void reportShowRepeated(RewardAdSlot slot) {
        Log.i(TAG, "show repeated " + slot.getPlacementId());
    }

    public static void reportShowFailed(List<?> ads, RewardAdSlot slot, MediationError error) {
        Log.i(TAG, "show failed " + slot.getPlacementId() + " " + error.code + " " + error.message);
    }

    public static void reportShowRequest(AdShowSession session, RewardAdSlot slot, boolean repeated) {
        Log.i(TAG, "show request " + slot.getPlacementId());
    }

    public static void reportShow(AdShowSession session, RewardAdSlot slot, boolean repeated) {
        Log.i(TAG, "show " + slot.getPlacementId() + " repeated=" + repeated);
    }

    public static void reportClick(AdShowSession session, RewardAdSlot slot, boolean repeated) {
        Log.i(TAG, "click " + slot.getPlacementId() + " repeated=" + repeated);
    }

    public static void reportReward(AdShowSession session, RewardAdSlot slot, int causedBy, MediationError error) {
        Log.i(TAG, "reward " + slot.getPlacementId() + " cause=" + causedBy + " code=" + error.code + " " + error.message);
    }
}
