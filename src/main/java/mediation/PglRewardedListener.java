package mediation;

import com.app.ads.AdCallbacks;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;

import core.AdController;
import core.StringTable;
import tracking.AdEvents;
import tracking.EventLogger;

import java.util.HashMap;

/**
 * Listener for the pgl rewarded path. Dismissal grants nothing here; the reward comes only from
 * onUserEarnedReward, with the amount and name the SDK supplies.
 */
public final class PglRewardedListener implements PAGRewardedAdInteractionListener {

	public final AdCallbacks.AdListener listener;

	public final AdHolder holder;

	public PglRewardedListener(AdHolder holder, AdCallbacks.AdListener listener) {
		this.holder = holder;
		this.listener = listener;
	}

	@Override
	public final void onAdClicked() {
		EventLogger.log("PROMOTION-INTERACT-CLICK-TAP", AdEvents.buildParams(holder.unit));
		if (listener != null) {
			listener.onAdVideoBarClick();
		}
	}

	@Override
	public final void onAdDismissed() {
		EventLogger.log("PROMOTION-TERMINATE-CLOSE-EXIT", AdEvents.buildParams(holder.unit));
		AdEvents.logShowDuration(System.currentTimeMillis() - holder.showTime, holder.unit);
		if (listener != null) {
			listener.onAdClose();
		}
		AdController.scheduleNext(0L, holder.unit);
	}

	@Override
	public final void onAdShowed() {
		AdEvents.logImpression(holder.unit);
		holder.showTime = System.currentTimeMillis();
		if (listener != null) {
			listener.onAdShow();
		}
	}

	/**
	 * Nothing is logged or granted without a listener. Elapsed time is counted from onAdShowed:
	 * shown at 1000 ms and rewarded at 31000 ms gives "30000".
	 */
	@Override
	public final void onUserEarnedReward(PAGRewardItem pAGRewardItem) {
		if (listener != null) {
			long time = System.currentTimeMillis() - holder.showTime;
			int rewardAmount = pAGRewardItem.getRewardAmount();
			String rewardName = pAGRewardItem.getRewardName();
			HashMap<String, String> params = AdEvents.buildParams(holder.unit);
			params.put("EXPOSURE-TIME-LENGTH-PERIOD", time + "");
			params.put("REWARD-QUANTITY-AMOUNT-VALUE", rewardAmount + "");
			params.put("REWARD-ITEM-NAME-LABEL", rewardName);
			EventLogger.log("PROMOTION-COMPENSATION-REWARD-PAY", params);
			listener.onReward(true, pAGRewardItem.getRewardAmount(), pAGRewardItem.getRewardName());
		}
	}

	/**
	 * The failure is logged even without a listener. The listener then receives the error code in
	 * the amount slot and the message in the name slot.
	 */
	@Override
	public final void onUserEarnedRewardFail(int i, String str) {
		long time = System.currentTimeMillis() - holder.showTime;
		HashMap<String, String> params = AdEvents.buildParams(holder.unit);
		params.put("EXPOSURE-TIME-LENGTH-PERIOD", time + "");
		params.put(StringTable.get(0), i + "");
		params.put(StringTable.get(1), str);
		EventLogger.log("AD-REWARD-COMPENSATION-ERROR", params);
		if (listener != null) {
			listener.onReward(false, i, str);
		}
	}
}
