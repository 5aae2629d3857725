/*
 * Turns a Pangle rewarded-ad load result into an AdHolder for the LoadOptions callback, with
 * metrics taken from a clone of the request. A null ad becomes an error, and a priced ad gets its
 * eCPM from either the bid price or the floor. A duplicate of an already cached ad is only logged
 * while the fallback PlayQueue advances. Errors also advance the fallback queue when it has
 * entries, and reach the app callback only otherwise.
 */
package mediation;


import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

public final class PangleRewardedLoadListener implements PAGRewardedAdLoadListener {

    public final model.AdRequest original;
    public final mediation.LoadOptions context;
    /**
     * The clone is taken at construction and used for all success metrics, while failures are
     * reported with the original request.
     */
    public final model.AdRequest copy;

    public PangleRewardedLoadListener(model.AdRequest request, mediation.LoadOptions resource) {
        this.original = request;
        this.context = resource;
        this.copy = request.clone();
    }

    @Override
    public final void onAdLoaded(PAGRewardedAd rewardedAd) {
        if (rewardedAd == null) {
            mediation.LoadCallbackWrapper errorCallback = context.callback;
            if (errorCallback != null) {
                errorCallback.delegate.onError(-1, "");
            }
            if (!context.enabled) {
                // The null-ad malfunction uses 60008 and is reported only when enabled is false;
                // the app callback gets -1 either way.
                report.AdReportHelper.reportMalfunction(copy.slotId, "pgl", 60008, "");
                return;
            }
            return;
        }
        mediation.AdInfo metrics = AdInfo.create(copy.slotId, copy.unitId, rewardedAd, "pgl");
        metrics.dspName = "pgl";
        metrics.adnUnitId = metrics.networkPlacement = this.copy.unitId;
        try {
            double cpm;
            if ("2".equals(copy.biddingType)) {
                // Bidding type 2 reads the price from the ad's media extra map and turns a decimal
                // comma into a dot, e.g. "1,25" becomes 1.25; if parsing throws, ecpm and bidPrice
                // keep whatever AdInfo.create gave them.
                cpm = Double.parseDouble(String.format("%s", rewardedAd.getMediaExtraInfo().get("price")).replace(",", "."));
                metrics.bidPrice = cpm;
            } else {
                cpm = copy.floorPrice;
            }
            metrics.ecpm = cpm;
        } catch (Exception ignored) {
        }

        metrics.priceType = copy.biddingType;

        metrics.trackingLabel = copy.tag;

        metrics.requestId = copy.traceId;
        metrics.loadDuration = System.currentTimeMillis() - copy.loadStartTime;
        metrics.requestDuration = System.currentTimeMillis() - copy.requestStartTime;
        metrics.status = 0;

        boolean checkRepeat = adapter.PangleBidding.isDuplicate(copy.slotId, rewardedAd);
        // The duplicate branch applies only when enabled is true; then no holder is built and the
        // callback hears nothing, so the load ends there unless the fallback queue has more.
        if (context.enabled && checkRepeat) {
            //聚合缓存中命中同一条广告：只记录事件，不回调加载成功
            report.ReportSender.send("AD-FILL-SAME-DUPLICATE", report.AdReportHelper.buildParams(metrics));
            playqueue.PlayQueue callbackAgg = context.fallback;
            if (callbackAgg != null && !callbackAgg.isEmpty()) {
                context.fallback.next("pgl");
            }
        } else {
            mediation.AdHolder desalted = new mediation.AdHolder(rewardedAd, metrics, "pgl");
            report.AdReportHelper.reportContentFill(metrics);
            metrics.loadDuration = 0;
            metrics.requestDuration = 0;
            if (!context.enabled) {
                report.AdReportHelper.reportLoaded(metrics);
            }
            mediation.LoadCallbackWrapper successCallback = context.callback;
            if (successCallback != null) {
                successCallback.delegate.onLoaded(desalted);
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        if (!context.enabled) {
            report.AdReportHelper.reportFailure(original, "pgl", code + ":" + message);
        }
        playqueue.PlayQueue callbackAgg = context.fallback;
        // A non-empty fallback queue takes precedence: the app callback gets the error only when
        // the queue is null or empty.
        if (callbackAgg != null && !callbackAgg.isEmpty()) {
            context.fallback.next("pgl");
        } else {
            mediation.LoadCallbackWrapper errorCallback = context.callback;
            if (errorCallback != null)
                errorCallback.delegate.onError(code, message);
        }
    }

}
