package com.ads.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd;
import com.kwai.network.sdk.loader.business.reward.data.RewardedAd;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

import java.util.HashMap;

import mediation.AdInfo;
import sg.bigo.ads.api.RewardVideoAd;

/**
 * A loaded ad of any network, as the cache, the bidding side and the app hold it
 * (implemented by mediation.AdHolder).
 */
public interface CachedAd {

    /** The key of the ad's own info in getAdInfo. */
    String INFO_KEY = "default";

    boolean isValid();

    /** The network code: mx, pgl, pgm, bigo, mtg, lvp or kw. */
    String source();

    double getPrice();

    String getCode();

    String getId();

    /** Whole seconds since the ad went into the cache. */
    String getCacheTime();

    void setCreateTime(long time);

    void setCacheEnabled(boolean cacheEnabled);

    boolean isCacheEnabled();

    AdInfo getAdInfo(String key);

    /** price, slotId, unitId, bidResult, bidInfo and source of the ad, for the revenue reports. */
    HashMap getReportParams();

    void setListener(AdListener listener);

    AdListener getListener();

    void postShow(Activity activity, ViewGroup viewGroup);

    void showOnUiThread(Activity activity, ViewGroup viewGroup);

    PAGInterstitialAd getPagInterstitialAd();

    PAGRewardedAd getPagRewardedAd();

    sg.bigo.ads.api.InterstitialAd getBigoInterstitialAd();

    RewardVideoAd getBigoRewardVideoAd();

    MBBidNewInterstitialHandler getMbBidInterstitialHandler();

    MBBidRewardVideoHandler getMbBidRewardHandler();

    BidResponsed getBidResponsed();

    MaxAd getMaxAd();

    RewardedAd getKwaiRewardAd();

    InterstitialAd getKwaiInterstitialAd();

    /** What happens to the ad on screen. */
    interface AdListener {
        void onAdShow();

        void onAdClose();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onShowFailed(int code, String message);
    }

    /** The outcome of a load: the ad, or the error of the last network tried. */
    interface LoadCallback {
        void onLoaded(CachedAd ad);

        void onError(int code, String message);
    }
}
