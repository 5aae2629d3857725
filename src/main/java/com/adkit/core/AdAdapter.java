/*
 * Wraps the SDK's CachedAd so callers read its network, price, id and report map and show it
 * through one type; setAdListener turns CachedAd's screen callbacks into AdInteractionListener
 * calls, and loaders report through AdLoadListener.
 */
package com.adkit.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.ads.core.CachedAd;

import java.util.Map;

/**
 * A loaded ad as the app handles it: its network, price and report values, its show and the
 * callbacks of the show (over the SDK's CachedAd).
 */
public class AdAdapter {

    public interface AdLoadListener {
        void onError(int code, String msg);

        void onAdLoaded(AdAdapter adAdapter);
    }

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onShowFail(int code, String msg);

        void onSkippedVideo();

        void onAdVideoBarClick();

        void onVideoComplete();
    }

    private final CachedAd ad;

    public AdAdapter(CachedAd ad) {
        this.ad = ad;
    }

    public String source() {
        return ad.source();
    }

    /**
     * The price the ad reports is passed on as the CPM unchanged.
     */
    public double getCpm() {
        return ad.getPrice();
    }

    public String getId() {
        return ad.getId();
    }

    public Map getExtras() {
        return ad.getReportParams();
    }

    public void setAdListener(AdInteractionListener listener) {
        // Each call installs a new bridge on the CachedAd, replacing any earlier one; listener
        // must not be null, since every callback calls it directly. CachedAd.AdListener has no
        // skip callback, so onSkippedVideo gets no call through this bridge, and onShowFailed
        // arrives as onShowFail.
        ad.setListener(new CachedAd.AdListener() {
            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                listener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
            }

            @Override
            public void onShowFailed(int code, String message) {
                listener.onShowFail(code, message);
            }
        });
    }

    /** The SDK's own loaded ad, for the reward report. */
    public CachedAd getCachedAd() {
        return ad;
    }

    public void show(Activity activity, ViewGroup container) {
        // Showing goes through CachedAd's showOnUiThread rather than postShow.
        ad.showOnUiThread(activity, container);
    }
}
