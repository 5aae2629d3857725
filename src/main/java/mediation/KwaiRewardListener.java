/*
 * Relays show-time events from a reward ad to the holder's listener and to reporting. onAdShow
 * records showTime, which onAdClose subtracts to report how long the ad was exposed; close also
 * ends by calling preloadSlots with 500 and this ad's info. Most events send a named report and
 * then notify holder.listener if it is set.
 */
package mediation;

import com.kwai.network.sdk.constant.KwaiError;

import model.AdRequest;




public final class KwaiRewardListener implements com.kwai.network.sdk.loader.business.reward.data.RewardCallbacks.ShowListener {

    /**
     * Set in onAdShow; if a close arrives with no prior show, it is still 0 and the reported
     * exposure equals the current time in milliseconds.
     */
    public long showTime;
    public final mediation.AdHolder holder;
    public final AdRequest request;

    public KwaiRewardListener(mediation.AdHolder holder, AdRequest request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void onAdShowFailed(KwaiError kwaiError) {
        mediation.AdHolder ad = this.holder;
        if (ad != null) {
            com.ads.core.CachedAd.AdListener listener = ad.listener;
            if (listener != null) {
                listener.onShowFailed(kwaiError.getCode(), kwaiError.getMsg());
            }
        }
        // The failure is reported whether or not a listener exists.
        report.AdReportHelper.reportMalfunction(this.request.slotId, this.request.network, kwaiError.getCode(), kwaiError.getMsg());
    }

    @Override
    public final void onRewardEarned() {
        mediation.AdHolder ad = this.holder;
        // The reward report and the reward verification both require a listener; without one,
        // nothing is sent.
        if (ad != null && ad.listener != null) {
            report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY", report.AdReportHelper.buildParams(this.holder.adInfo));
            this.holder.listener.onRewardVerify(true, 0, "");
        }
    }

    @Override
    public final void onAdPlayComplete() {
        report.ReportSender.send("PROMOTION-FINISH-COMPLETE-END", report.AdReportHelper.buildParams(this.holder.adInfo));
        mediation.AdHolder ad = this.holder;
        if (ad != null) {
            com.ads.core.CachedAd.AdListener listener = ad.listener;
            if (listener != null) {
                listener.onVideoComplete();
            }
        }
    }

    @Override
    public final void onAdClick() {
        report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", report.AdReportHelper.buildParams(this.holder.adInfo));
        mediation.AdHolder ad = this.holder;
        if (ad != null) {
            com.ads.core.CachedAd.AdListener listener = ad.listener;
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }
    }

    @Override
    public final void onAdClose() {
        report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", report.AdReportHelper.buildParams(this.holder.adInfo));
        // Exposure is the time elapsed since onAdShow set showTime.
        report.AdReportHelper.reportExposure(System.currentTimeMillis() - this.showTime, this.holder.adInfo);
        mediation.AdHolder ad = this.holder;
        if (ad != null) {
            com.ads.core.CachedAd.AdListener listener = ad.listener;
            if (listener != null) {
                listener.onAdClose();
            }
        }
        // This runs last, after the listener has been told of the close.
        adload.AdLoader.preloadSlots(500, this.holder.adInfo);
    }

    @Override
    public final void onAdShow() {
        report.AdReportHelper.reportImpressionCount(this.holder.adInfo);
        this.showTime = System.currentTimeMillis();
        mediation.AdHolder ad = this.holder;
        if (ad != null) {
            com.ads.core.CachedAd.AdListener listener = ad.listener;
            if (listener != null) {
                listener.onAdShow();
            }
        }
    }
}
