package mediation;

import com.meltanex.transequatorially.AdApi;
import com.kwai.network.sdk.constant.KwaiError;

import model.AdRequest;
import model.LoadedAd;

import report.AdReporter;
import report.EventLogger;

import rewarded.RewardShowListener;

import util.ReloadScheduler;

/**
 * Forwards show events for one rewarded ad to its listener and reports them.
 */
public final class KwaiRewardListener implements RewardShowListener {

    public long showTime;
    public final LoadedAd holder;
    public final AdRequest request;

    public KwaiRewardListener(LoadedAd holder, AdRequest request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void onShowError(KwaiError kwaiError) {
        LoadedAd ad = this.holder;
        if (ad != null) {
            AdApi.AdListener listener = ad.listener;
            if (listener != null) {
                listener.onShowFailed(kwaiError.getCode(), kwaiError.getMsg());
            }
        }
        // Show failures are sent through the load-failure report, using the network's own code and
        // message.
        AdReporter.reportLoadFailed(this.request.placementId, this.request.networkName, kwaiError.getCode(), kwaiError.getMsg());
    }

    @Override
    public final void onReward() {
        LoadedAd ad = this.holder;
        // The reward event is logged only when a listener is there to receive it.
        if (ad != null && ad.listener != null) {
            EventLogger.logEvent("PROMOTION-COMPENSATION-REWARD-PAY", AdReporter.buildParams(this.holder.info));
            this.holder.listener.onRewardVerify(true, 0, "");
        }
    }

    @Override
    public final void onPlayComplete() {
        EventLogger.logEvent("PROMOTION-FINISH-COMPLETE-END", AdReporter.buildParams(this.holder.info));
        LoadedAd ad = this.holder;
        if (ad != null) {
            AdApi.AdListener listener = ad.listener;
            if (listener != null) {
                listener.onVideoComplete();
            }
        }
    }

    @Override
    public final void onAdClick() {
        EventLogger.logEvent("PROMOTION-INTERACT-CLICK-TAP", AdReporter.buildParams(this.holder.info));
        LoadedAd ad = this.holder;
        if (ad != null) {
            AdApi.AdListener listener = ad.listener;
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }
    }

    @Override
    public final void onAdClose() {
        EventLogger.logEvent("PROMOTION-TERMINATE-CLOSE-EXIT", AdReporter.buildParams(this.holder.info));
        // showTime stays 0 until onAdShow runs, so this duration assumes the show came before the
        // close.
        AdReporter.reportShowDuration(System.currentTimeMillis() - this.showTime, this.holder.info);
        LoadedAd ad = this.holder;
        if (ad != null) {
            AdApi.AdListener listener = ad.listener;
            if (listener != null) {
                listener.onAdClose();
            }
        }
        // The reload is scheduled only after the close has been forwarded.
        ReloadScheduler.schedule(500, this.holder.info);
    }

    @Override
    public final void onAdShow() {
        AdReporter.reportImpression(this.holder.info);
        // Marks the show start that onAdClose uses for its duration.
        this.showTime = System.currentTimeMillis();
        LoadedAd ad = this.holder;
        if (ad != null) {
            AdApi.AdListener listener = ad.listener;
            if (listener != null) {
                listener.onAdShow();
            }
        }
    }
}
