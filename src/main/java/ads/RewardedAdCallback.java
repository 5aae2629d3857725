package ads;

import com.adsdk.reward.RewardVideoAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionCallback;

import java.util.HashMap;

import preload.AdPreloader;
import report.AdReportHelper;
import report.EventReporter;

public final class RewardedAdCallback extends PAGRewardedAdInteractionCallback {
    public final RewardAdHolder adHolder;
    public final RewardVideoAd.RewardAdListener listener;

    public RewardedAdCallback(RewardAdHolder holder, RewardVideoAd.RewardAdListener rewardListener) {
        adHolder = holder;
        listener = rewardListener;
    }

    @Override
    public final void onAdClicked() {
        EventReporter.report("PROMOTION-INTERACT-CLICK-TAP", AdReportHelper.buildParams(adHolder.adInfo));
        RewardVideoAd.RewardAdListener nordelin = listener;
        if (nordelin != null) {
            nordelin.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdDismissed() {
        EventReporter.report("PROMOTION-TERMINATE-CLOSE-EXIT", AdReportHelper.buildParams(adHolder.adInfo));
        AdReportHelper.reportShowDuration(System.currentTimeMillis() - adHolder.showTime, adHolder.adInfo);
        RewardVideoAd.RewardAdListener nordelin = listener;
        if (nordelin != null) {
            nordelin.onAdClose();
        }
        AdPreloader.preload(0, adHolder.adInfo);
    }

    @Override
    public final void onAdShowed() {
        AdReportHelper.reportImpression(adHolder.adInfo);
        adHolder.showTime = System.currentTimeMillis();
        RewardVideoAd.RewardAdListener nordelin = listener;
        if (nordelin != null) {
            nordelin.onAdShow();
        }
    }

    @Override
    public final void onUserEarnedReward(PAGRewardItem rewardItem) {
        if (listener != null) {
            long currentTimeMillis = System.currentTimeMillis() - adHolder.showTime;
            int rewardAmount = rewardItem.getRewardAmount();
            String rewardName = rewardItem.getRewardName();
            HashMap params = AdReportHelper.buildParams(adHolder.adInfo);
            params.put("EXPOSURE-TIME-LENGTH-PERIOD", "" + currentTimeMillis);
            params.put("REWARD-QUANTITY-AMOUNT-VALUE", "" + rewardAmount);
            params.put("REWARD-ITEM-NAME-LABEL", rewardName);
            EventReporter.report("PROMOTION-COMPENSATION-REWARD-PAY", params);
            listener.onRewardVerify(true, rewardItem.getRewardAmount(), rewardItem.getRewardName());
        }
    }
}
