/*
 * Handles interstitial events the same way as PglInterstitialListener, but as a subclass of the
 * SDK's interaction callback type, which the "pgm" show path registers with
 * setAdInteractionCallback. Showing stamps holder.showTime. Dismissal reports finish and exposure
 * duration and, with a listener, a fixed 3000 "coin" reward and close. It then preloads with 0L.
 */
package mediation;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback;


public final class PgmInterstitialCallback extends PAGInterstitialAdInteractionCallback {
    public final com.ads.core.CachedAd.AdListener listener;
    public final AdHolder holder;

    public PgmInterstitialCallback(AdHolder holder, com.ads.core.CachedAd.AdListener listener) {
        super();
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", report.AdReportHelper.buildParams(this.holder.adInfo));
        if (this.listener != null) {
            this.listener.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdDismissed() {
        report.ReportSender.send("PROMOTION-FINISH-COMPLETE-END", report.AdReportHelper.buildParams(this.holder.adInfo));
        report.AdReportHelper.reportExposure(System.currentTimeMillis() - this.holder.showTime, this.holder.adInfo);
        if (this.listener != null) {
            report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY", report.AdReportHelper.buildParams(this.holder.adInfo));
            report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", report.AdReportHelper.buildParams(this.holder.adInfo));
            this.listener.onRewardVerify(true, 3000, "coin");
            this.listener.onAdClose();
        }
        adload.AdLoader.preloadSlots(0L, this.holder.adInfo);
    }

    @Override
    public final void onAdShowed() {
        report.AdReportHelper.reportImpressionCount(this.holder.adInfo);
        // showTime is set after the impression report; onAdDismissed subtracts it to get the
        // exposure length.
        this.holder.showTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }
}
