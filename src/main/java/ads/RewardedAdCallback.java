/*
 * Passes Pangle rewarded-ad events on to a CachedAd.AdListener and sends a report for each of them
 * about the ad in the AdHolder. onAdShowed stamps showTime, which onUserEarnedReward and
 * onAdDismissed subtract from the current time to get the exposure length. Dismissal closes the
 * listener and starts a preload. A null listener skips only the listener calls in most handlers,
 * but the reward report is sent only when a listener exists.
 */
package ads;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionCallback;

import java.util.HashMap;

import report.AdReportHelper;

public final class RewardedAdCallback extends PAGRewardedAdInteractionCallback {
    public final mediation.AdHolder adHolder;
    public final com.ads.core.CachedAd.AdListener listener;

    public RewardedAdCallback(mediation.AdHolder holder, com.ads.core.CachedAd.AdListener rewardListener) {
        adHolder = holder;
        listener = rewardListener;
    }

    @Override
    public final void onAdClicked() {
        report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", AdReportHelper.buildParams(adHolder.adInfo));
        com.ads.core.CachedAd.AdListener nordelin = listener;
        if (nordelin != null) {
            nordelin.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdDismissed() {
        report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", AdReportHelper.buildParams(adHolder.adInfo));
        AdReportHelper.reportExposure(System.currentTimeMillis() - adHolder.showTime, adHolder.adInfo);
        com.ads.core.CachedAd.AdListener nordelin = listener;
        if (nordelin != null) {
            nordelin.onAdClose();
        }
        // Preloads again for the same ad info whether or not a listener is set.
        adload.AdLoader.preloadSlots(0, adHolder.adInfo);
    }

    @Override
    public final void onAdShowed() {
        AdReportHelper.reportImpressionCount(adHolder.adInfo);
        adHolder.showTime = System.currentTimeMillis();
        com.ads.core.CachedAd.AdListener nordelin = listener;
        if (nordelin != null) {
            nordelin.onAdShow();
        }
    }

    @Override
    public final void onUserEarnedReward(PAGRewardItem rewardItem) {
        if (listener != null) {
            // Elapsed time since the show; for example, a show at 10000 and a reward at 25000 put
            // "15000" in the report.
            long currentTimeMillis = System.currentTimeMillis() - adHolder.showTime;
            int rewardAmount = rewardItem.getRewardAmount();
            String rewardName = rewardItem.getRewardName();
            HashMap params = AdReportHelper.buildParams(adHolder.adInfo);
            params.put("EXPOSURE-TIME-LENGTH-PERIOD", "" + currentTimeMillis);
            params.put("REWARD-QUANTITY-AMOUNT-VALUE", "" + rewardAmount);
            params.put("REWARD-ITEM-NAME-LABEL", rewardName);
            report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY", params);
            // Passes the SDK's own amount and name, unlike the fixed reward in
            // InteractionListener.
            listener.onRewardVerify(true, rewardItem.getRewardAmount(), rewardItem.getRewardName());
        }
    }
}
