/*
 * Receives AppLovin MAX rewarded-ad callbacks for one AdRequest slot. On load it fills the shared
 * AdHolder with an AdInfo record, and it forwards show, click, close and reward events to the
 * holder's listener and to the report helpers. Each failed load increments retryCount and posts a
 * RewardedRetryTask, plus an InterstitialRetryTask when interstitialAd is set, after a delay that
 * doubles with each failure. InterstitialRetryTask reads retryCount back and stops at 3. A
 * successful load clears retryCount, and showTime, set on display, is used to measure exposure
 * when the ad is hidden.
 */
package adapter;


import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import mediation.AdInfo;
import model.AdRequest;

import java.util.concurrent.TimeUnit;

public final class ApplovinRewardedListener implements MaxRewardedAdListener {
    public final MaxRewardedAd rewardedAd;
    public MaxInterstitialAd interstitialAd;
    public final mediation.LoadOptions loadTask;
    /**
     * Consecutive failed loads; raised in onAdLoadFailed, copied into record.requestIndex on
     * success and then cleared.
     */
    public int retryCount;
    /**
     * Wall-clock millis of the latest display; onAdHidden subtracts it from the current time to
     * report exposure duration.
     */
    public long showTime;
    public final mediation.AdHolder loadedAd;
    public final AdRequest slot;

    public ApplovinRewardedListener(AdRequest slot, mediation.AdHolder loadedAd, mediation.LoadOptions loadTask, MaxRewardedAd rewardedAd) {
        this.slot = slot;
        this.loadedAd = loadedAd;
        this.loadTask = loadTask;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        if (ad == null) return;
        AdInfo record = new AdInfo(slot.slotId, slot.unitId);
        record.source = slot.network;
        record.groupId = slot.group;
        // Both durations run from the slot's start timestamps to now; they go out with the fill
        // report and are zeroed right after, so later reports built from this record carry no
        // timing.
        record.loadDuration = System.currentTimeMillis() - slot.loadStartTime;
        record.requestDuration = System.currentTimeMillis() - slot.requestStartTime;
        record.requestIndex = retryCount;
        record.mode = slot.strategy;
        // Cleared before delivery so that a later failure starts the backoff again at 2 seconds.
        retryCount = 0;
        record.adnName = ad.getNetworkName();
        record.dspName = ad.getDspName();
        // getRevenue is treated as revenue for one impression, so multiplying by 1000 gives a
        // per-thousand figure: 0.0025 becomes an eCPM of 2.5, which is also stored as price.
        record.ecpm = ad.getRevenue() * 1000;
        record.revenue = ad.getRevenue();
        record.networkPlacement = ad.getNetworkPlacement();
        record.adnUnitId = ad.getAdUnitId();
        record.price = record.ecpm;
        record.creativeId = ad.getCreativeId();
        loadedAd.adInfo = record;
        // The reports and the onLoaded notification happen only when a callback is registered;
        // otherwise the record just stays on loadedAd.
        if(loadTask.callback!=null) {
            report.AdReportHelper.reportContentFill(record);
            record.loadDuration = 0;
            record.requestDuration = 0;
            // reportLoaded is skipped whenever loadTask.enabled is true; the fill report above is
            // sent either way.
            if (!loadTask.enabled) {
                report.AdReportHelper.reportLoaded(record);
            }
            loadTask.callback.delegate.onLoaded(loadedAd);
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        error.getCode();
        error.getMessage();
        this.retryCount++;
        AdRequest adSlot = this.slot;
        report.AdReportHelper.reportMalfunction(adSlot.slotId, adSlot.network, error.getCode(), error.getMessage());
        // Exponential backoff before the next load attempt, capped at 2^6 seconds
        long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, (double) Math.min(6, this.retryCount)));
        (new Handler()).postDelayed(new mediation.RewardedRetryTask(this), delay);
        if (interstitialAd != null) new Handler().postDelayed(new InterstitialRetryTask(this), delay);
        mediation.LoadCallbackWrapper holder = this.loadTask.callback;

        // Only the third consecutive failure calls onError, with code 60007 and "code:message".
        // The retry above is still posted, but InterstitialRetryTask returns without loading once
        // the count reaches 3.
        if (this.retryCount == 3) {
            if (holder != null) {
                String errorMsg = error.getCode() + ":" + error.getMessage();
                holder.delegate.onError(60007, errorMsg);
            }
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        AdInfo record = loadedAd.adInfo;
        // Taken before the listener is notified, so the exposure measured in onAdHidden starts
        // here.
        showTime = System.currentTimeMillis();
        if (loadedAd != null) {
            com.ads.core.CachedAd.AdListener adShowListener = loadedAd.listener;

            if (adShowListener != null) {
                adShowListener.onAdShow();
            }
        }

        // The placement reported by the displayed ad overwrites the one stored at load time before
        // the impression is counted.
        loadedAd.adInfo.networkPlacement = ad.getNetworkPlacement();
        report.AdReportHelper.reportImpressionCount(loadedAd.adInfo);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        if (loadedAd != null) {
            com.ads.core.CachedAd.AdListener adShowListener = loadedAd.listener;

            if (adShowListener != null) {
                adShowListener.onAdVideoBarClick();
            }
        }
        // The click event is sent whether or not a show listener is attached.
        report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", report.AdReportHelper.buildParams(loadedAd.adInfo));
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        if (loadedAd != null) {
            com.ads.core.CachedAd.AdListener adShowListener = loadedAd.listener;

            // The close event and the exposure duration (now minus showTime) are reported only
            // when a show listener is attached.
            if (adShowListener != null) {
                adShowListener.onAdClose();
                report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", report.AdReportHelper.buildParams(loadedAd.adInfo));
                AdInfo record = loadedAd.adInfo;

                report.AdReportHelper.reportExposure(System.currentTimeMillis() - showTime, record);
            }
        }

        // Preloading is requested after every hide, with 500L as the first argument, independent
        // of any listener.
        adload.AdLoader.preloadSlots(500L, loadedAd.adInfo);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (loadedAd != null) {
            com.ads.core.CachedAd.AdListener adShowListener = loadedAd.listener;

            if (adShowListener != null) {
                adShowListener.onShowFailed(error.getCode(), error.getMessage());
            }
        }

        AdRequest adSlot = slot;
        // Display failures use the same malfunction report as load failures, but no retry is
        // scheduled here.
        report.AdReportHelper.reportMalfunction(adSlot.slotId, adSlot.network, error.getCode(), error.getMessage());
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (loadedAd != null) {
            com.ads.core.CachedAd.AdListener adShowListener = loadedAd.listener;

            if (adShowListener != null) {
                // The reward is always verified as true with amount 0 and an empty name; the
                // payout event is sent only when a listener is attached.
                adShowListener.onRewardVerify(true, 0, "");
                report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY", report.AdReportHelper.buildParams(loadedAd.adInfo));
            }
        }
    }
}
