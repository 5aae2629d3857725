package mediation;

import model.AdMetrics;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.util.concurrent.TimeUnit;

/**
 * Listener for a MAX banner. Failed loads are retried with growing delays, counted in retryCount.
 */
public final class MaxBannerListener implements MaxAdViewAdListener {
    public final model.LoadedAd wrapper;
    public final MaxAdView adView;
    public int retryCount;
    public final model.AdRequest request;
    public final model.LoadSession context;

    public MaxBannerListener(model.AdRequest request, model.LoadedAd wrapper, model.LoadSession resource, MaxAdView adView) {
        this.request = request;
        this.wrapper = wrapper;
        this.context = resource;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        if (maxAd == null) return;
        AdMetrics metrics = new AdMetrics(request.requestId, request.placementId);
        metrics.platform = request.networkName;
        metrics.biddingType = request.biddingType;
        metrics.loadDuration = System.currentTimeMillis() - request.loadStartTime;
        metrics.totalDuration = System.currentTimeMillis() - request.requestStartTime;
        metrics.retryCount = this.retryCount;
        metrics.traceId = request.traceId;
        // The count is copied into the metrics and then reset, so the next failure series starts
        // again at a 2 s delay.
        retryCount = 0;

        metrics.networkName = maxAd.getNetworkName();/// 实际展示的广告网络
        metrics.dspName = maxAd.getDspName();
        // Revenue times 1000 gives the eCPM, e.g. 0.002 gives 2.0. rawPrice mirrors this value.
        metrics.ecpm = maxAd.getRevenue() * 1000.0;

        metrics.revenue = maxAd.getRevenue();
        metrics.networkPlacement = maxAd.getNetworkPlacement();
        metrics.adUnitId = maxAd.getAdUnitId();
        metrics.rawPrice = metrics.ecpm;
        metrics.creativeId = maxAd.getCreativeId();
        wrapper.metrics = metrics;

        // Without a session callback nothing is reported. wrapper.metrics is still replaced.
        if (this.context.callback != null) {

            report.AdReporter.reportFill(metrics);
            metrics.loadDuration = 0;
            metrics.totalDuration = 0;
            if (!context.fromCache) {
                report.AdReporter.reportLoaded(metrics);
            }

            model.LoadCallback s = this.context.callback;
            s.listener.onLoaded(wrapper);
        }

    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        int code = error.getCode();
        String message = error.getMessage();
        // The count rises before the delay is computed. Retries wait 2, 4, 8, 16, 32, then 64 s
        // from then on.
        this.retryCount++;
        report.AdReporter.reportLoadFailed(request.requestId, request.networkName, error.getCode(), error.getMessage());
        // 指数退避重试，最长 64 秒
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        // A no-argument Handler binds to the calling thread's Looper, so this thread must have
        // one.
        new Handler().postDelayed(new BannerReloadRunnable(this), delayMillis);
        if (null != this.context.callback) {
            model.LoadCallback errorCallback = this.context.callback;
            boolean debug = DebugConfig.enabled;
            // The session callback hears only the third failure in a row. Retries continue either
            // way.
            if (this.retryCount == 3)
                errorCallback.listener.onError(60007, code + ":" + message);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (this.wrapper != null) {
            com.adsdk.listener.AdCallbacks.InteractionListener listener = this.wrapper.interactionListener;
            if (listener != null)
                listener.onShowFailed(error.getCode(), error.getMessage());
        }
        // Display failures go out on the load-failure report too.
        report.AdReporter.reportLoadFailed(this.request.requestId, this.request.networkName, error.getCode(), error.getMessage());
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        if (this.wrapper != null) {
            com.adsdk.listener.AdCallbacks.InteractionListener listener = this.wrapper.interactionListener;
            if (listener != null)
                listener.onAdVideoBarClick();
        }
        report.EventLog.log("PROMOTION-INTERACT-CLICK-TAP", report.AdReporter.describe(wrapper.metrics));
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
