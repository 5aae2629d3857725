package mediation;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.concurrent.TimeUnit;

import model.AdCallbackHolder;
import model.AdInfo;
import model.AdRequest;
import model.AdSlot;
import model.LoadedAd;

import report.AdReporter;
import report.EventLogger;

/**
 * Loads native ads for one slot. It retries after every failure and counts consecutive failures in
 * failCount.
 */
public final class MaxNativeListener extends MaxNativeAdListener {

    public int failCount;

    public final LoadedAd holder;
    public final AdRequest request;
    public final AdSlot slot;
    public final MaxNativeAdLoader loader;

    public MaxNativeListener(LoadedAd holder, AdRequest request, AdSlot adSlot, MaxNativeAdLoader adLoader) {
        this.holder = holder;
        this.request = request;
        this.slot = adSlot;
        this.loader = adLoader;
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        this.holder.clicked = true;
        com.meltanex.transequatorially.AdApi.AdListener listener = this.holder.listener;
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
        EventLogger.logEvent("PROMOTION-INTERACT-CLICK-TAP", AdReporter.buildParams(this.holder.info));
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        error.getCode();
        error.getMessage();
        // The count is raised before the delay is computed. So the first failure waits 2 s, the
        // second 4 s, and the sixth and later 64 s.
        this.failCount++;

        AdReporter.reportLoadFailed(this.request.placementId, this.request.networkName, error.getCode(), error.getMessage());

        // Retry with exponential backoff, capped at 2^6 seconds
        long delayMs = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, Math.min(6, this.failCount)));
        // Handler() binds to the calling thread's Looper, so this callback has to run on a thread
        // that has one.
        new Handler().postDelayed(new NativeRetryTask(this), delayMs);

        AdCallbackHolder listener = this.slot.callback;
        // Only the third consecutive failure reaches the slot callback, and retries keep going
        // regardless.
        if (listener != null && this.failCount == 3) {
            String msg = error.getCode() + ":" + error.getMessage();
            listener.listener.onError(60007, msg);
        }
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
        if (ad == null) {
            return;
        }

        this.holder.ad = ad;
        AdInfo info = new AdInfo(this.request.placementId, this.request.requestId);
        info.network = this.request.networkName;
        info.bidType = this.request.bidType;
        info.requestDuration = System.currentTimeMillis() - this.request.requestStartTime;
        info.loadDuration = System.currentTimeMillis() - this.request.loadStartTime;
        // Records how many failures came before this load, before the counter resets.
        info.retryCount = this.failCount;
        info.strategy = this.request.strategy;
        this.failCount = 0;

        MaxAdHelper.fillInfo(info, ad);
        this.holder.info = info;

        // Without a slot callback nothing is reported or delivered, but holder still keeps the ad
        // and its info.
        if (this.slot.callback != null) {
            AdReporter.reportLoadSuccess(info);
            info.requestDuration = 0;
            info.loadDuration = 0;
            AdCallbackHolder listener = this.slot.callback;
            LoadedAd ad2 = this.holder;
            listener.listener.onLoaded(ad2);
        }

        long adId = this.request.placementId;
        String requestId = this.request.requestId;
        ad.getNetworkName();
        ad.getCreativeId();
    }
}
