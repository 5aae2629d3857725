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
        adreport.EventReporter.report("PROMOTION-INTERACT-CLICK-TAP", adreport.AdReport.buildParams(holder.adInfo));
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdClosed() {
        // The ad is destroyed and cleared on close. Errors are swallowed so the close reporting
        // below still runs.
        try {
            holder.bigoRewardVideoAd.destroy();
            holder.bigoRewardVideoAd = null;
        } catch (Exception ignored) {
        }

        AdInfo info = holder.adInfo;
        // The duration relies on showTime, which onAdImpression sets.
        adreport.AdReport.reportDuration((System.currentTimeMillis() - holder.showTime), info);
        adreport.EventReporter.report("PROMOTION-TERMINATE-CLOSE-EXIT", adreport.AdReport.buildParams(holder.adInfo));

        if (listener != null) {
            listener.onAdClose();
        }

        // The slot is updated only after the listener has handled the close.
        adcommon.SlotHelper.updateSlot(0, holder.adInfo);
    }

    @Override
    public final void onAdImpression() {
        holder.showTime = System.currentTimeMillis();
        adreport.AdReport.reportImpression(holder.adInfo);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public final void onAdRewarded() {
        // The reward report is only sent when a listener is present.
        if (listener != null) {
            adreport.EventReporter.report("PROMOTION-COMPENSATION-REWARD-PAY", adreport.AdReport.buildParams(holder.adInfo));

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
