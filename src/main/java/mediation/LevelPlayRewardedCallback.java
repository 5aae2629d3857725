package mediation;

import model.AdMetrics;

import android.text.TextUtils;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

/**
 * Listener for a LevelPlay rewarded ad. Each SDK callback is posted to
 * LevelPlayHelper.mainHandler. The handlers swallow every exception, so nothing reaches the SDK
 * thread.
 */
public final class LevelPlayRewardedCallback implements LevelPlayRewardedAdListener {
    public final model.LoadedAd wrapper;
    public final model.AdRequest request;
    public final LevelPlayRewardedAd rewardedAd;
    public final model.LoadSession context;

    public long showTime;

    public LevelPlayRewardedCallback(model.LoadedAd wrapper, model.AdRequest request, LevelPlayRewardedAd rewardedAd, model.LoadSession resource) {
        this.wrapper = wrapper;
        this.request = request;
        this.rewardedAd = rewardedAd;
        this.context = resource;
    }

    /**
     * The interaction listener is told of the click before the click event is logged.
     */
    public static void handleClick(model.LoadedAd wrapper) {
        try {
            if (null != wrapper) {
                if (wrapper.interactionListener != null)
                    wrapper.interactionListener.onAdVideoBarClick();
            }
            report.EventLog.log("PROMOTION-INTERACT-CLICK-TAP", report.AdReporter.describe(wrapper.metrics));
        } catch (Exception e) {

        }
    }

    /**
     * The reward is always verified as true, with amount 0 and an empty name. The event is logged
     * only when a listener exists.
     */
    public static void handleReward(model.LoadedAd wrapper) {
        try {
            if (null != wrapper) {
                if (wrapper.interactionListener != null) {
                    wrapper.interactionListener.onRewardVerify(true, 0, "");
                    report.EventLog.log("PROMOTION-COMPENSATION-REWARD-PAY", report.AdReporter.describe(wrapper.metrics));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The ad and metrics are stored on the wrapper before the callback fires. Fill is reported
     * with real durations, which are then zeroed. reportLoaded is skipped for cached loads.
     */
    public static void handleLoaded(model.LoadedAd wrapper, LevelPlayRewardedAd rewardedAd, LevelPlayAdInfo info, model.AdRequest request, model.LoadSession resource) {
        try {
            wrapper.ad = rewardedAd;
            AdMetrics ri = LevelPlayHelper.buildMetrics(null, info, request);

            ri.loadDuration = System.currentTimeMillis() - request.loadStartTime;
            ri.totalDuration = System.currentTimeMillis() - request.requestStartTime;

            wrapper.metrics = ri;
            if (null != resource.callback) {

                report.AdReporter.reportFill(ri);
                ri.loadDuration = 0;
                ri.totalDuration = 0;
                if (!resource.fromCache) {
                    report.AdReporter.reportLoaded(ri);
                }
            }
            model.LoadCallback s = resource.callback;
            if (s != null) {
                s.listener.onLoaded(wrapper);//回调给应用层
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The session callback gets 60007 with "code:message".
     */
    public static void handleLoadFailed(model.AdRequest request, LevelPlayAdError error, model.LoadSession resource) {
        try {
            report.AdReporter.reportLoadFailed(request.requestId, request.networkName, error.getErrorCode(), error.getErrorMessage());
            model.LoadCallback gantlopePro = resource.callback;
            if (null != gantlopePro)
                gantlopePro.listener.onError(60007, error.getErrorCode() + ":" + error.getErrorMessage());
        } catch (Exception ignored) {
        }
    }

    public static void handleDisplayFailed(model.LoadedAd wrapper, LevelPlayAdError error, model.AdRequest request) {
        try {
            if (null != wrapper) {
                if (wrapper.interactionListener != null)
                    wrapper.interactionListener.onShowFailed(error.getErrorCode(), error.getErrorMessage());
            }
            // Reported under "lvp" as "message:code", the reverse of the load-failure text.
            report.AdReporter.reportLoadFailed(request.requestId, "lvp", 60007, error.getErrorMessage() + ":" + error.getErrorCode());
        } catch (Exception e) {
        }
    }

    public final void handleDisplayed(model.LoadedAd wrapper, LevelPlayAdInfo info, model.AdRequest request) {
        try {
            AdMetrics ri = LevelPlayHelper.buildMetrics(wrapper, info, request);
            if (null != wrapper)
                wrapper.metrics = ri;
            // handleClosed measures show duration from this. It stays 0 if no display was handled.
            showTime = System.currentTimeMillis();

            report.AdReporter.reportShow(ri);
            if (null != wrapper) {
                if (wrapper.interactionListener != null)
                    wrapper.interactionListener.onAdShow();
            }
        } catch (Exception ignored) {
        }
    }

    public final void handleClosed(model.LoadedAd wrapper) {
        try {
            if (null != wrapper) {
                if (wrapper.interactionListener != null) {
                    // Completion is signalled before close, and the events are logged in that same
                    // order.
                    wrapper.interactionListener.onVideoComplete();
                    wrapper.interactionListener.onAdClose();
                    report.EventLog.log("PROMOTION-FINISH-COMPLETE-END", report.AdReporter.describe(wrapper.metrics));
                    report.EventLog.log("PROMOTION-TERMINATE-CLOSE-EXIT", report.AdReporter.describe(wrapper.metrics));

                }
            }
            report.AdReporter.reportShowDuration(System.currentTimeMillis() - showTime, wrapper.metrics);

            // A delayed report with the wrapper's metrics runs 500 ms after close.
            task.DelayedReport.schedule(500L
                    , wrapper.metrics);
        } catch (Exception e) {

        }
    }

    @Override
    public final void onAdRewarded(LevelPlayReward levelPlayReward, LevelPlayAdInfo info) {
        // Handing off to mainHandler keeps listener calls on that handler's thread.
        LevelPlayHelper.mainHandler.post(() -> {
            handleReward(wrapper);
        });
    }


    @Override
    public final void onAdDisplayed(LevelPlayAdInfo info) {
        String code = request.placementId;
        LevelPlayHelper.mainHandler.post(() -> handleDisplayed(wrapper, info, request));
    }

    @Override
    public final void onAdClosed(LevelPlayAdInfo info) {
        String code = request.placementId;
        LevelPlayRewardedAdListener.super.onAdClosed(info);
        LevelPlayHelper.mainHandler.post(() -> handleClosed(wrapper));

    }

    @Override
    public final void onAdClicked(LevelPlayAdInfo info) {
        LevelPlayRewardedAdListener.super.onAdClicked(info);
        LevelPlayHelper.mainHandler.post(() -> handleClick(wrapper));
    }

    @Override
    public final void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo info) {
        LevelPlayRewardedAdListener.super.onAdDisplayFailed(error, info);
        LevelPlayHelper.mainHandler.post(() -> handleDisplayFailed(wrapper,error, request));

    }

    @Override
    public final void onAdLoadFailed(LevelPlayAdError error) {
        int code = error.getErrorCode();
        String message = error.getErrorMessage();
        LevelPlayHelper.mainHandler.post(() -> handleLoadFailed(request, error, context));
    }

    @Override
    public final void onAdInfoChanged(LevelPlayAdInfo levelPlayAdInfo) {
        LevelPlayRewardedAdListener.super.onAdInfoChanged(levelPlayAdInfo);
        String code = request.placementId;
    }

    @Override
    public final void onAdLoaded(LevelPlayAdInfo info) {
        String code = request.placementId;
        // A load is accepted only with an ad unit id or nonzero revenue. Otherwise no handler runs
        // and the callback never fires.
        if (info != null && (!TextUtils.isEmpty(info.getAdUnitId()) || info.getRevenue() != 0)) {
            if (request != null) {
                LevelPlayHelper.mainHandler.post(() -> handleLoaded(wrapper, rewardedAd, info, request, context));
            }

        }
    }


}
