package mediation;

import com.app.ads.AdCallbacks;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;

import core.AdController;
import tracking.AdEvents;
import tracking.EventLogger;

/**
 * Listener for the pgl interstitial path. It behaves the same as the pgm callback, including the
 * fixed 3000 "coin" reward on dismissal.
 */
public final class PglInterstitialListener implements PAGInterstitialAdInteractionListener {
	public final AdCallbacks.AdListener listener;
	public final AdHolder holder;

	public PglInterstitialListener(AdHolder holder, AdCallbacks.AdListener listener) {
		this.holder = holder;
		this.listener = listener;
	}

	@Override
	public final void onAdClicked() {
		EventLogger.log("PROMOTION-INTERACT-CLICK-TAP", AdEvents.buildParams(this.holder.unit));
		if (this.listener != null) {
			this.listener.onAdVideoBarClick();
		}
	}

	@Override
	public final void onAdDismissed() {
		EventLogger.log("PROMOTION-FINISH-COMPLETE-END", AdEvents.buildParams(this.holder.unit));
		AdEvents.logShowDuration(System.currentTimeMillis() - this.holder.showTime, this.holder.unit);
		if (this.listener != null) {
			EventLogger.log("PROMOTION-COMPENSATION-REWARD-PAY", AdEvents.buildParams(this.holder.unit));
			EventLogger.log("PROMOTION-TERMINATE-CLOSE-EXIT", AdEvents.buildParams(this.holder.unit));
			this.listener.onReward(true, 3000, "coin");
			this.listener.onAdClose();
		}
		AdController.scheduleNext(0L, this.holder.unit);
	}

	/**
	 * Stores the show time that onAdDismissed subtracts from the current time to log how long the
	 * ad stayed open.
	 */
	@Override
	public final void onAdShowed() {
		AdEvents.logImpression(this.holder.unit);
		this.holder.showTime = System.currentTimeMillis();
		if (this.listener != null) {
			this.listener.onAdShow();
		}
	}
}
