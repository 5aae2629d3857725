package ads;

import com.adsdk.reward.RewardVideoAd;

import preload.AdPreloader;
import report.AdReportHelper;
import report.EventReporter;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

public final class InteractionListener implements AdInteractionListener {
    public final RewardAdHolder adHolder;
    public final RewardVideoAd.RewardAdListener listener;

    public InteractionListener(RewardAdHolder holder, RewardVideoAd.RewardAdListener rewardListener) {
        adHolder = holder;
        listener = rewardListener;
    }

    @Override
    public final void onAdImpression() {
        adHolder.showTime = System.currentTimeMillis();
        AdReportHelper.reportImpression(adHolder.adInfo);
        RewardVideoAd.RewardAdListener nordelin = listener;
        if (nordelin != null) {
            nordelin.onAdShow();
        }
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
    public final void onAdClosed() {
        try {
            adHolder.rewardAd.destroy();
            adHolder.rewardAd = null;
        } catch (Exception e) {}
        AdReportHelper.reportShowDuration(System.currentTimeMillis() - adHolder.showTime, adHolder.adInfo);
        RewardVideoAd.RewardAdListener nordelin = listener;
        if (nordelin != null) {
            EventReporter.report("PROMOTION-COMPENSATION-REWARD-PAY", AdReportHelper.buildParams(adHolder.adInfo));
            EventReporter.report("PROMOTION-TERMINATE-CLOSE-EXIT", AdReportHelper.buildParams(adHolder.adInfo));
            nordelin.onRewardVerify(true, 3000, "coin");
            nordelin.onAdClose();
        }
        AdPreloader.preload(0, adHolder.adInfo);
    }

    @Override
    public final void onAdError(AdError adError) {
        RewardVideoAd.RewardAdListener nordelin = listener;
        if (nordelin != null) {
            nordelin.onError(adError.getCode(), adError.getMessage());
        }
    }

    @Override
    public final void onAdOpened() {
    }
}
