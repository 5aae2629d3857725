package com.kwai.network.sdk.api;

import android.app.Activity;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialCallbacks;
import com.kwai.network.sdk.loader.business.reward.data.RewardCallbacks;
import com.kwai.network.sdk.loader.business.reward.data.RewardedAd;
import com.kwai.network.sdk.loader.common.BaseAdData;
import com.kwai.network.sdk.loader.common.BaseAdLoader;
import com.kwai.network.sdk.loader.common.interf.BidController;

import adstubs.AdStubs;

/**
 * Stand-in for the Kwai Ads SDK (com.kwai.network.sdk, not on the registries): a loader built for
 * one load listener; loadAd answers on the main looper with a placeholder ad (price 1.0), or fails
 * under adstub.fail=kw. The ad's show calls back shown, completed, rewarded (rewarded ads) and closed.
 */
public class KwaiAdLoader {
    private final BaseAdData data;
    private final RewardCallbacks.ShowListener rewardListener;
    private final InterstitialCallbacks.ShowListener interstitialListener;

    KwaiAdLoader(BaseAdData data, RewardCallbacks.ShowListener rewardListener, InterstitialCallbacks.ShowListener interstitialListener) {
        this.data = data;
        this.rewardListener = rewardListener;
        this.interstitialListener = interstitialListener;
    }

    @SuppressWarnings("unchecked")
    public void loadAd(BaseAdLoader request) {
        String requestId = "kw-" + request.adUnitId;
        data.getAdLoadListener().onAdLoadStart(requestId);
        AdStubs.post(() -> {
            if (AdStubs.loadFails("kw")) data.getAdLoadListener().onAdLoadFailed(requestId, new KwaiError(40001, "no fill"));
            else data.getAdLoadListener().onAdLoadSuccess(requestId, new StubAd(requestId));
        });
    }

    public void release() {}

    private final class StubAd implements RewardedAd, InterstitialAd {
        private final String id;
        private boolean ready = true;

        StubAd(String id) { this.id = id; }

        public String getLlsid() { return id; }

        public String getTrackId() { return id; }

        public BidController getBidController() {
            return new BidController();
        }

        public boolean isReady() { return ready; }

        public String getPrice() { return "1.0"; }

        /**
         * The activity argument is ignored and nothing is put on screen: every callback fires in
         * one main-looper task, while a real ad SDK shows the ad first and reports close only when
         * the user closes it.
         */
        public void show(Activity activity) {
            ready = false;
            AdStubs.post(() -> {
                if (rewardListener != null) {
                    rewardListener.onAdShow();
                    rewardListener.onAdPlayComplete();
                    rewardListener.onRewardEarned();
                    rewardListener.onAdClose();
                }
                if (interstitialListener != null) {
                    interstitialListener.onAdShow();
                    interstitialListener.onAdPlayComplete();
                    interstitialListener.onAdClose();
                }
            });
        }
    }
}
