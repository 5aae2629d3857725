package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import java.util.Map;

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;

import adstubs.AdStubs;

/** Stand-in for the Pangle SDK (PAG and PAGM mediation; not on the registries): only the members the ad SDK calls; see adstubs.AdStubs. */
public class PAGInterstitialAd {
    private final String unitId;
    private final String network;
    private boolean ready = true;
    private PAGInterstitialAdInteractionListener listener;
    private PAGInterstitialAdInteractionCallback callback;

    PAGInterstitialAd(String unitId, String network) {
        this.unitId = unitId;
        this.network = network;
    }

    /** PAG: fails with 20001 (no fill) when "pgl" is listed in adstub.fail. */
    public static void loadAd(String unitId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        AdStubs.post(() -> {
            if (AdStubs.loadFails("pgl")) listener.onError(20001, "no fill");
            else listener.onAdLoaded(new PAGInterstitialAd(unitId, "pgl"));
        });
    }

    /** PAGM mediation: fails when "pgm" is listed in adstub.fail. */
    public static void loadAd(String unitId, PAGInterstitialRequest request, PAGInterstitialAdLoadCallback callback) {
        AdStubs.post(() -> {
            if (AdStubs.loadFails("pgm")) callback.onError(new PAGErrorModel(20001, "no fill"));
            else callback.onAdLoaded(new PAGInterstitialAd(unitId, "pgm"));
        });
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdInteractionCallback(PAGInterstitialAdInteractionCallback callback) {
        this.callback = callback;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdStubs.mediaExtraInfo(network, unitId);
    }

    public PAGRevenueInfo getPAGRevenueInfo() {
        return new PAGRevenueInfo(new PAGAdEcpmInfo(unitId));
    }

    public boolean isReady() {
        return ready;
    }

    /** Showed, then dismissed, to whichever listener or callback is set. */
    public void show(Activity activity) {
        ready = false;
        AdStubs.post(() -> {
            if (listener != null) {
                listener.onAdShowed();
                listener.onAdDismissed();
            }
            if (callback != null) {
                callback.onAdShowed();
                callback.onAdDismissed();
            }
        });
    }

    public void win(Double price) {}

    public void loss(Double price, String reason, String winner) {}
}
