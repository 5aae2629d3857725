/*
 * Relays rewarded-ad events from the PAG SDK to the app's listener and reports each one.
 * onAdShowed records holder.showTime, and dismiss, reward and reward-fail all measure elapsed time
 * from it. Unlike the interstitial listeners, the reward amount and name come from the SDK's
 * reward item rather than fixed values.
 */
package mediation;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;


import common.ReportKeys;

import java.util.HashMap;

public final class PglRewardedListener implements PAGRewardedAdInteractionListener {

	public final com.ads.core.CachedAd.AdListener listener;

	public final AdHolder holder;

	public PglRewardedListener(AdHolder holder, com.ads.core.CachedAd.AdListener listener) {
		this.holder = holder;
		this.listener = listener;
	}

	@Override
	public final void onAdClicked() {
		report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", report.AdReportHelper.buildParams(holder.adInfo));
		if (listener != null) {
			listener.onAdVideoBarClick();
		}
	}

	@Override
	public final void onAdDismissed() {
		// Close is reported before exposure, and the preload at the end runs even when no listener
		// is set.
		report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", report.AdReportHelper.buildParams(holder.adInfo));
		report.AdReportHelper.reportExposure(System.currentTimeMillis() - holder.showTime, holder.adInfo);
		if (listener != null) {
			listener.onAdClose();
		}
		adload.AdLoader.preloadSlots(0L, holder.adInfo);
	}

	@Override
	public final void onAdShowed() {
		report.AdReportHelper.reportImpressionCount(holder.adInfo);
		holder.showTime = System.currentTimeMillis();
		if (listener != null) {
			listener.onAdShow();
		}
	}

	@Override
	public final void onUserEarnedReward(PAGRewardItem pAGRewardItem) {
		// The reward is reported and passed on only when a listener is set; without one the event
		// produces no report. Example: shown at 10000 and rewarded at 25000 gives an exposure
		// period of "15000".
		if (listener != null) {
			long time = System.currentTimeMillis() - holder.showTime;
			int rewardAmount = pAGRewardItem.getRewardAmount();
			String rewardName = pAGRewardItem.getRewardName();
			HashMap<String, String> params = report.AdReportHelper.buildParams(holder.adInfo);
			params.put("EXPOSURE-TIME-LENGTH-PERIOD", time + "");
			params.put("REWARD-QUANTITY-AMOUNT-VALUE", rewardAmount + "");
			params.put("REWARD-ITEM-NAME-LABEL", rewardName);
			report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY", params);
			listener.onRewardVerify(true, pAGRewardItem.getRewardAmount(), pAGRewardItem.getRewardName());
		}
	}

	@Override
	public final void onUserEarnedRewardFail(int i, String str) {
		long time = System.currentTimeMillis() - holder.showTime;
		HashMap<String, String> params = report.AdReportHelper.buildParams(holder.adInfo);
		params.put("EXPOSURE-TIME-LENGTH-PERIOD", time + "");
		params.put(ReportKeys.get(0), i + "");
		params.put(ReportKeys.get(1), str);
		report.ReportSender.send("AD-REWARD-COMPENSATION-ERROR", params);
		if (listener != null) {
			listener.onRewardVerify(false, i, str);
		}
	}
}
