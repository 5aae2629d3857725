package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;

import java.util.Map;

import adstubs.AdStubs;

/** Stand-in for the Pangle SDK (PAG and PAGM mediation; not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public class PAGRewardedAd {
    private final String unitId;
    private final String network;
    private boolean ready = true;
    private PAGRewardedAdInteractionListener listener;
    private PAGRewardedAdInteractionCallback callback;

    /** For the mediation SDK's own rewarded ad (RewardedAdImpl), which overrides what it serves. */
    protected PAGRewardedAd() {
        this(null, "pgm");
    }

    PAGRewardedAd(String unitId, String network) {
        this.unitId = unitId;
        this.network = network;
    }

    /** PAG: fails with 20001 (no fill) when "pgl" is listed in adstub.fail. */
    public static void loadAd(String unitId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        AdStubs.post(() -> {
            if (AdStubs.loadFails("pgl")) listener.onError(20001, "no fill");
            else listener.onAdLoaded(new PAGRewardedAd(unitId, "pgl"));
        });
    }

    /** PAGM mediation: fails when "pgm" is listed in adstub.fail. */
    public static void loadAd(String unitId, PAGRewardedRequest request, PAGRewardedAdLoadCallback callback) {
        AdStubs.post(() -> {
            if (AdStubs.loadFails("pgm")) callback.onError(new PAGErrorModel(20001, "no fill"));
            else callback.onAdLoaded(new PAGRewardedAd(unitId, "pgm"));
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdStubs.mediaExtraInfo(network, unitId);
    }

    public Object getExtraInfo(String key) {
        return getMediaExtraInfo().get(key);
    }

    public PAGRevenueInfo getPAGRevenueInfo() {
        return new PAGRevenueInfo(new PAGAdEcpmInfo(unitId));
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdInteractionCallback(PAGRewardedAdInteractionCallback callback) {
        this.callback = callback;
    }

    /** Showed, rewarded, dismissed, to whichever listener or callback is set. */
    public void show(Activity activity) {
        ready = false;
        AdStubs.post(() -> {
            PAGRewardItem item = new PAGRewardItem();
            if (listener != null) {
                listener.onAdShowed();
                listener.onUserEarnedReward(item);
                listener.onAdDismissed();
            }
            if (callback != null) {
                callback.onAdShowed();
                callback.onUserEarnedReward(item);
                callback.onAdDismissed();
            }
        });
    }

    public void show(Activity activity, Map<String, Object> customData) {
        show(activity);
    }

    public void win(Double price) {}

    public void loss(Double price, String reason, String winner) {}
}
