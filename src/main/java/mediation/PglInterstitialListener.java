/*
 * Relays interstitial events from the PAG SDK to the app's listener and sends a report event for
 * each. onAdShowed stamps holder.showTime, and onAdDismissed subtracts it from the current time to
 * report how long the ad was on screen, so the show callback must come first. When a listener is
 * set, dismissal also reports a reward and calls onRewardVerify with a fixed 3000 "coin".
 */
package mediation;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;


public final class PglInterstitialListener implements PAGInterstitialAdInteractionListener {
	public final com.ads.core.CachedAd.AdListener listener;
	public final AdHolder holder;

	public PglInterstitialListener(AdHolder holder, com.ads.core.CachedAd.AdListener listener) {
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
		// The preload runs whether or not a listener is attached.
		adload.AdLoader.preloadSlots(0L, this.holder.adInfo);
	}

	@Override
	public final void onAdShowed() {
		report.AdReportHelper.reportImpressionCount(this.holder.adInfo);
		this.holder.showTime = System.currentTimeMillis();
		if (this.listener != null) {
			this.listener.onAdShow();
		}
	}
}
