package com.bytedance.sdk.openadsdk.mediation.impl.engine.loader;

import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.base.MediationError;
import com.bytedance.sdk.openadsdk.mediation.impl.engine.strategy.LoadStrategy;
import com.bytedance.sdk.openadsdk.mediation.impl.model.AdShowSession;
import com.bytedance.sdk.openadsdk.mediation.impl.model.RewardAdSlot;

import adstubs.AdStubs;

/**
 * Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: loads a placeholder PAGM rewarded ad for a slot on the main looper (fails with 20001 when
 * "pgm" is listed in adstub.fail) and hands it to one show session.
 */
public class AdLoader {
    public final RewardAdSlot slot;
    private PAGMRewardAd ad;
    private boolean showCalled;

    public interface LoadCallback {
        void onLoadSuccess();

        void onLoadFailed(MediationError error);
    }

    private AdLoader(RewardAdSlot slot) {
        this.slot = slot;
    }

    public static AdLoader create(LoadStrategy strategy, RewardAdSlot slot) {
        return new AdLoader(slot);
    }

    public void load(LoadCallback callback) {
        AdStubs.post(() -> {
            if (AdStubs.loadFails("pgm")) {
                callback.onLoadFailed(new MediationError(20001, "no fill"));
            } else {
                ad = new PAGMRewardAd();
                callback.onLoadSuccess();
            }
        });
    }

    public boolean isReady() {
        return ad != null && !showCalled;
    }

    public void setShowCalled(boolean showCalled) {
        this.showCalled = showCalled;
    }

    /** The loaded ad in a new session, or null if there is none; it leaves the loader unless keepAd. */
    public AdShowSession obtainShowSession(boolean keepAd) {
        if (ad == null) return null;
        AdShowSession session = new AdShowSession(ad);
        if (!keepAd) ad = null;
        return session;
    }
}
