/*
 * Relays LevelPlay rewarded-ad SDK callbacks to the app-side listener on an AdHolder and to the
 * reporting helpers. Each SDK override posts its work to a shared main handler, so the static and
 * instance handle methods run there in the order the SDK raised them. Load results go to the
 * LoadOptions callback delegate, while display, click, reward and close events go to
 * wrapper.listener. The only state kept on the instance is showTime, which is written on display
 * and read on close to measure exposure.
 */
package mediation;


import android.text.TextUtils;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

/**
 * Listener for a LevelPlay rewarded ad. Each SDK callback is posted to
 * adnetworks.LevelPlayAds.mainHandler. The handlers swallow every exception, so nothing reaches the SDK
 * thread.
 */
public final class LevelPlayRewardedCallback implements LevelPlayRewardedAdListener {
    public final mediation.AdHolder wrapper;
    public final model.AdRequest request;
    public final LevelPlayRewardedAd rewardedAd;
    public final mediation.LoadOptions context;

    /**
     * Epoch millis of the last display, set by handleDisplayed; it starts at 0, so the exposure
     * measured in handleClosed is only meaningful after a display on this instance.
     */
    public long showTime;

    public LevelPlayRewardedCallback(mediation.AdHolder wrapper, model.AdRequest request, LevelPlayRewardedAd rewardedAd, mediation.LoadOptions resource) {
        this.wrapper = wrapper;
        this.request = request;
        this.rewardedAd = rewardedAd;
        this.context = resource;
    }

    public static void handleClick(mediation.AdHolder wrapper) {
        try {
            if (null != wrapper) {
                if (wrapper.listener != null)
                    wrapper.listener.onAdVideoBarClick();
            }
            // The click event is sent even when no listener is attached, built from the holder's
            // current adInfo.
            report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", report.AdReportHelper.buildParams(wrapper.adInfo));
        } catch (Exception e) {

        }
    }

    public static void handleReward(mediation.AdHolder wrapper) {
        try {
            if (null != wrapper) {
                if (wrapper.listener != null) {
                    // The reward is always passed on with the fixed arguments true, 0 and an empty
                    // string; no values from the LevelPlayReward are forwarded.
                    wrapper.listener.onRewardVerify(true, 0, "");
                    // The payout event is sent only when a listener received the reward.
                    report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY", report.AdReportHelper.buildParams(wrapper.adInfo));
                }
            }
        } catch (Exception e) {
        }
    }

    public static void handleLoaded(mediation.AdHolder wrapper, LevelPlayRewardedAd rewardedAd, LevelPlayAdInfo info, model.AdRequest request, mediation.LoadOptions resource) {
        try {
            wrapper.levelPlayRewardedAd = rewardedAd;
            mediation.AdInfo ri = adnetworks.LevelPlayAds.toAdRecord(null, info, request);

            // Both durations are measured from timestamps set on the request before loading; e.g.
            // a loadStartTime 1000 ms before now gives a loadDuration of 1000.
            ri.loadDuration = System.currentTimeMillis() - request.loadStartTime;
            ri.requestDuration = System.currentTimeMillis() - request.requestStartTime;

            wrapper.adInfo = ri;
            if (null != resource.callback) {

                // The fill report gets the real durations; they are then zeroed, so the loaded
                // report, sent only when enabled is false, carries 0 for both.
                report.AdReportHelper.reportContentFill(ri);
                ri.loadDuration = 0;
                ri.requestDuration = 0;
                if (!resource.enabled) {
                    report.AdReportHelper.reportLoaded(ri);
                }
            }
            mediation.LoadCallbackWrapper s = resource.callback;
            if (s != null) {
                // The holder reaches the app layer last, after its adInfo is set and the reports
                // are sent.
                s.delegate.onLoaded(wrapper);//回调给应用层
            }
        } catch (Exception ignored) {
        }
    }

    public static void handleLoadFailed(model.AdRequest request, LevelPlayAdError error, mediation.LoadOptions resource) {
        try {
            // The SDK's own code is reported, but the app delegate always gets 60007 with the text
            // code:message; e.g. code 7 and message m give "7:m".
            report.AdReportHelper.reportMalfunction(request.slotId, request.network, error.getErrorCode(), error.getErrorMessage());
            mediation.LoadCallbackWrapper gantlopePro = resource.callback;
            if (null != gantlopePro)
                gantlopePro.delegate.onError(60007, error.getErrorCode() + ":" + error.getErrorMessage());
        } catch (Exception ignored) {
        }
    }

    public static void handleDisplayFailed(mediation.AdHolder wrapper, LevelPlayAdError error, model.AdRequest request) {
        try {
            if (null != wrapper) {
                if (wrapper.listener != null)
                    wrapper.listener.onShowFailed(error.getErrorCode(), error.getErrorMessage());
            }
            // Here the network is fixed to lvp and the text puts the message first, e.g. "m:7",
            // the reverse of the load-failure text.
            report.AdReportHelper.reportMalfunction(request.slotId, "lvp", 60007, error.getErrorMessage() + ":" + error.getErrorCode());
        } catch (Exception e) {
        }
    }

    public final void handleDisplayed(mediation.AdHolder wrapper, LevelPlayAdInfo info, model.AdRequest request) {
        try {
            // Unlike handleLoaded, the holder is passed here, and the returned record replaces the
            // one stored at load time.
            mediation.AdInfo ri = adnetworks.LevelPlayAds.toAdRecord(wrapper, info, request);
            if (null != wrapper)
                wrapper.adInfo = ri;
            showTime = System.currentTimeMillis();

            // The impression is counted before the app listener hears onAdShow.
            report.AdReportHelper.reportImpressionCount(ri);
            if (null != wrapper) {
                if (wrapper.listener != null)
                    wrapper.listener.onAdShow();
            }
        } catch (Exception ignored) {
        }
    }

    public final void handleClosed(mediation.AdHolder wrapper) {
        try {
            if (null != wrapper) {
                if (wrapper.listener != null) {
                    // A close always signals video completion first, then close, then the two
                    // matching events, all only when a listener is set.
                    wrapper.listener.onVideoComplete();
                    wrapper.listener.onAdClose();
                    report.ReportSender.send("PROMOTION-FINISH-COMPLETE-END", report.AdReportHelper.buildParams(wrapper.adInfo));
                    report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", report.AdReportHelper.buildParams(wrapper.adInfo));

                }
            }
            // Exposure time is now minus showTime; e.g. an ad shown at 10000 and closed at 25000
            // gives 15000 ms.
            report.AdReportHelper.reportExposure(System.currentTimeMillis() - showTime, wrapper.adInfo);

            // After a close, slots are preloaded with a 500 ms argument, using the closed ad's
            // record.
            adload.AdLoader.preloadSlots(500L, wrapper.adInfo);
        } catch (Exception e) {

        }
    }

    @Override
    public final void onAdRewarded(LevelPlayReward levelPlayReward, LevelPlayAdInfo info) {
        adnetworks.LevelPlayAds.mainHandler.post(() -> {
            handleReward(wrapper);
        });
    }


    @Override
    public final void onAdDisplayed(LevelPlayAdInfo info) {
        String code = request.placementId;
        adnetworks.LevelPlayAds.mainHandler.post(() -> handleDisplayed(wrapper, info, request));
    }

    @Override
    public final void onAdClosed(LevelPlayAdInfo info) {
        String code = request.placementId;
        LevelPlayRewardedAdListener.super.onAdClosed(info);
        // The default interface method runs on the SDK thread before the close work is queued.
        adnetworks.LevelPlayAds.mainHandler.post(() -> handleClosed(wrapper));

    }

    @Override
    public final void onAdClicked(LevelPlayAdInfo info) {
        LevelPlayRewardedAdListener.super.onAdClicked(info);
        adnetworks.LevelPlayAds.mainHandler.post(() -> handleClick(wrapper));
    }

    @Override
    public final void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo info) {
        LevelPlayRewardedAdListener.super.onAdDisplayFailed(error, info);
        adnetworks.LevelPlayAds.mainHandler.post(() -> handleDisplayFailed(wrapper,error, request));

    }

    @Override
    public final void onAdLoadFailed(LevelPlayAdError error) {
        int code = error.getErrorCode();
        String message = error.getErrorMessage();
        adnetworks.LevelPlayAds.mainHandler.post(() -> handleLoadFailed(request, error, context));
    }

    @Override
    public final void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {
        LevelPlayRewardedAdListener.super.onAdInfoChanged(levelPlayAdInfo);
        String code = request.placementId;
    }

    @Override
    public final void onAdLoaded(LevelPlayAdInfo info) {
        String code = request.placementId;
        // Loads whose info has neither an ad unit id nor a non-zero revenue are dropped without
        // any callback; e.g. with an empty id and revenue 0, the app never hears about this load.
        if (info != null && (!TextUtils.isEmpty(info.getAdUnitId()) || info.getRevenue() != 0)) {
            if (request != null) {
                adnetworks.LevelPlayAds.mainHandler.post(() -> handleLoaded(wrapper, rewardedAd, info, request, context));
            }

        }
    }


}
