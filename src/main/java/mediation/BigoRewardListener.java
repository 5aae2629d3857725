/*
 * Bridges a Bigo rewarded video's interaction callbacks to report events and the app's AdListener.
 * onAdImpression stamps holder.showTime, which onAdClosed uses to report how long the ad was on
 * screen before it destroys the ad and preloads the slot again.
 */
package mediation;

import com.ads.core.CachedAd;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardAdInteractionListener;

/**
 * 将广告事件转发给监听器
 */
public final class BigoRewardListener implements RewardAdInteractionListener {
    public final CachedAd.AdListener listener;

    public final AdHolder holder;

    public BigoRewardListener(AdHolder holder, CachedAd.AdListener listener) {
        this.holder = holder;
        this.listener = listener;
    }


    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClicked() {
        report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", report.AdReportHelper.buildParams(holder.adInfo));
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdClosed() {
        try {
            // Clearing the field after destroy makes getBigoRewardVideoAd return null; any failure
            // here is ignored, so reporting and the close callback still run.
            holder.bigoRewardVideoAd.destroy();
            holder.bigoRewardVideoAd = null;
        } catch (Exception ignored) {
        }

        AdInfo info = holder.adInfo;
        report.AdReportHelper.reportExposure((System.currentTimeMillis() - holder.showTime), info);
        report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", report.AdReportHelper.buildParams(holder.adInfo));

        if (listener != null) {
            listener.onAdClose();
        }

        // Requests a new load for this holder's AdInfo once the ad has closed and been reported.
        adload.AdLoader.preloadSlots(0, holder.adInfo);
    }

    @Override
    public final void onAdImpression() {
        holder.showTime = System.currentTimeMillis();
        report.AdReportHelper.reportImpressionCount(holder.adInfo);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public final void onAdRewarded() {
        // The reward report is sent only when a listener is present, together with its callback.
        if (listener != null) {
            report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY", report.AdReportHelper.buildParams(holder.adInfo));

            // The reward is always reported as verified, with the value 3 × 1000 = 3000 and an
            // empty string.
            listener.onRewardVerify(true, 3 * 1000, "");
        }
    }

    @Override
    public final void onAdError(AdError adError) {
        if (listener != null) {
            listener.onShowFailed(adError.getCode(), adError.getMessage());
        }
    }

}
