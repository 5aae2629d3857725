package mediation;

import com.app.ads.AdCallbacks;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback;

import core.AdController;
import tracking.AdEvents;
import tracking.EventLogger;

/**
 * Interstitial callback for the pgm path. Dismissal grants a fixed reward of 3000 "coin" to the
 * listener.
 */
public final class PgmInterstitialCallback extends PAGInterstitialAdInteractionCallback {
    public final AdCallbacks.AdListener listener;
    public final AdHolder holder;

    public PgmInterstitialCallback(AdHolder holder, AdCallbacks.AdListener listener) {
        super();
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

    /**
     * The reward and close events are logged only when a listener is present, but the next load is
     * scheduled immediately in every case. Duration is measured from the time stored in
     * onAdShowed.
     */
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

    @Override
    public final void onAdShowed() {
        AdEvents.logImpression(this.holder.unit);
        this.holder.showTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }
}
