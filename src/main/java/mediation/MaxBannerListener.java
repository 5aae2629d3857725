/*
 * Handles load and display events of a MAX banner view. A successful load builds an AdInfo from
 * the request and the returned MaxAd, stores it on the AdHolder and hands the holder to the
 * LoadOptions callback. Each failed load increases retryCount, reports the error and schedules a
 * retry task on a Handler, and the app is told only once per failure streak. Clicks and display
 * failures go to the holder's listener.
 */
package mediation;


import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.util.concurrent.TimeUnit;

public final class MaxBannerListener implements MaxAdViewAdListener {
    public final mediation.AdHolder wrapper;
    public final MaxAdView adView;
    /**
     * Counts consecutive failed loads; it is copied into requestIndex on the next success and then
     * reset to 0.
     */
    public int retryCount;
    public final model.AdRequest request;
    public final mediation.LoadOptions context;

    public MaxBannerListener(model.AdRequest request, mediation.AdHolder wrapper, mediation.LoadOptions resource, MaxAdView adView) {
        this.request = request;
        this.wrapper = wrapper;
        this.context = resource;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        if (maxAd == null) return;
        mediation.AdInfo metrics = new mediation.AdInfo(request.slotId, request.unitId);
        metrics.source = request.network;
        metrics.priceType = request.biddingType;
        metrics.loadDuration = System.currentTimeMillis() - request.loadStartTime;
        metrics.requestDuration = System.currentTimeMillis() - request.requestStartTime;
        metrics.requestIndex = this.retryCount;
        metrics.requestId = request.traceId;
        retryCount = 0;

        metrics.adnName = maxAd.getNetworkName();/// 实际展示的广告网络
        metrics.dspName = maxAd.getDspName();
        // Revenue is scaled by 1000 to give eCPM; e.g. a revenue of 0.002 gives an ecpm of 2.0,
        // which is also used as bidPrice.
        metrics.ecpm = maxAd.getRevenue() * 1000.0;

        metrics.revenue = maxAd.getRevenue();
        metrics.networkPlacement = maxAd.getNetworkPlacement();
        metrics.adnUnitId = maxAd.getAdUnitId();
        metrics.bidPrice = metrics.ecpm;
        metrics.creativeId = maxAd.getCreativeId();
        wrapper.adInfo = metrics;

        // Without a session callback nothing is reported. wrapper.adInfo is still replaced.
        if (this.context.callback != null) {

            report.AdReportHelper.reportContentFill(metrics);
            // The durations are zeroed after the fill report, so the loaded report, sent only when
            // enabled is false, carries 0 for both.
            metrics.loadDuration = 0;
            metrics.requestDuration = 0;
            if (!context.enabled) {
                report.AdReportHelper.reportLoaded(metrics);
            }

            mediation.LoadCallbackWrapper s = this.context.callback;
            s.delegate.onLoaded(wrapper);
        }

    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        int code = error.getCode();
        String message = error.getMessage();
        this.retryCount++;
        report.AdReportHelper.reportMalfunction(request.slotId, request.network, error.getCode(), error.getMessage());
        // 指数退避重试，最长 64 秒
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        // Handler() binds to the calling thread's Looper, so this callback must arrive on a thread
        // that has one; the retry task receives this listener.
        new Handler().postDelayed(new adnetworks.BannerRetryTask(this), delayMillis);
        if (null != this.context.callback) {
            mediation.LoadCallbackWrapper errorCallback = this.context.callback;
            boolean debug = com.meltanex.transequatorially.AdSdkManager.getInstance().isDebug();
            // The app delegate is told only when the third consecutive failure arrives; earlier
            // and later failures only report and retry.
            if (this.retryCount == 3)
                errorCallback.delegate.onError(60007, code + ":" + message);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (this.wrapper != null) {
            com.ads.core.CachedAd.AdListener listener = this.wrapper.listener;
            if (listener != null)
                listener.onShowFailed(error.getCode(), error.getMessage());
        }
        report.AdReportHelper.reportMalfunction(this.request.slotId, this.request.network, error.getCode(), error.getMessage());
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        if (this.wrapper != null) {
            com.ads.core.CachedAd.AdListener listener = this.wrapper.listener;
            if (listener != null)
                listener.onAdVideoBarClick();
        }
        // The click event is sent whether or not a listener is attached.
        report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", report.AdReportHelper.buildParams(wrapper.adInfo));
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

}
