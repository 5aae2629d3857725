package mediation;

import model.AdMetrics;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

/**
 * Listener for a Pangle rewarded load. Results are reported under the network tag "pgl" and passed
 * to the session callback or the aggregate.
 */
public final class PangleRewardedLoadListener implements PAGRewardedAdLoadListener {

    public final model.AdRequest original;
    public final model.LoadSession context;
    public final model.AdRequest copy;

    public PangleRewardedLoadListener(model.AdRequest request, model.LoadSession resource) {
        this.original = request;
        this.context = resource;
        // Metrics are read from copy. onError reports with original instead.
        this.copy = request.clone();
    }

    @Override
    public final void onAdLoaded(PAGRewardedAd rewardedAd) {
        // A null ad counts as a failure. The callback gets -1, and the 60008 failure is reported
        // only for loads not served from cache.
        if (rewardedAd == null) {
            model.LoadCallback errorCallback = context.callback;
            if (errorCallback != null) {
                errorCallback.listener.onError(-1, "");
            }
            if (!context.fromCache) {
                report.AdReporter.reportLoadFailed(copy.requestId, "pgl", 60008, "");
                return;
            }
            return;
        }
        AdMetrics metrics = AdMetrics.create(copy.requestId, copy.placementId, rewardedAd, "pgl");
        metrics.dspName = "pgl";
        metrics.adUnitId = metrics.networkPlacement = this.copy.placementId;
        try {
            double cpm;
            // Bidding type "2" takes the price from the ad's extra info. The comma is swapped for
            // a dot so a decimal comma still parses, e.g. "1,25" gives 1.25. Any exception leaves
            // ecpm unset, and loading goes on.
            if ("2".equals(copy.biddingType)) {
                metrics.rawPrice = (Double) rewardedAd.getMediaExtraInfo().get("price");
                cpm = Double.parseDouble(String.format("%s", rewardedAd.getMediaExtraInfo().get("price")).replace(",", "."));
            } else {
                cpm = copy.floorPrice;
            }
            metrics.ecpm = cpm;
        } catch (Exception ignored) {
        }

        metrics.biddingType = copy.biddingType;

        metrics.tag = copy.tag;

        metrics.traceId = copy.traceId;
        metrics.loadDuration = System.currentTimeMillis() - copy.loadStartTime;
        metrics.totalDuration = System.currentTimeMillis() - copy.requestStartTime;
        metrics.fillType = 0;

        boolean checkRepeat = DuplicateAdChecker.isDuplicate(copy.requestId, rewardedAd);
        // A repeated ad from the cache is only logged. It counts as a "pgl" failure in an
        // unfinished aggregate and is never delivered.
        if (context.fromCache && checkRepeat) {
            //聚合缓存中命中同一条广告：只记录事件，不回调加载成功
            report.EventLog.log("AD-FILL-SAME-DUPLICATE", report.AdReporter.describe(metrics));
            aggregate.AggregateCallback callbackAgg = context.aggregateCallback;
            if (callbackAgg != null && !callbackAgg.isFinished()) {
                context.aggregateCallback.onNetworkFailed("pgl");
            }
        } else {
            model.LoadedAd desalted = new model.LoadedAd(rewardedAd, metrics, "pgl");
            report.AdReporter.reportFill(metrics);
            // Fill is reported with real durations, which are then zeroed for reportLoaded and the
            // callback.
            metrics.loadDuration = 0;
            metrics.totalDuration = 0;
            if (!context.fromCache) {
                report.AdReporter.reportLoaded(metrics);
            }
            model.LoadCallback successCallback = context.callback;
            if (successCallback != null) {
                successCallback.listener.onLoaded(desalted);
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        if (!context.fromCache) {
            report.AdReporter.reportRequestFailed(original, "pgl", code + ":" + message);
        }
        aggregate.AggregateCallback callbackAgg = context.aggregateCallback;
        // While the aggregate is unfinished it takes the failure, so the session callback is
        // skipped.
        if (callbackAgg != null && !callbackAgg.isFinished()) {
            context.aggregateCallback.onNetworkFailed("pgl");
        } else {
            model.LoadCallback errorCallback = context.callback;
            if (errorCallback != null)
                errorCallback.listener.onError(code, message);
        }
    }

}
