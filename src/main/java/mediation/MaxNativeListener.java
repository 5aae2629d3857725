/*
 * Handles a native ad loader's callbacks for one holder. Each load failure is reported and
 * schedules a NativeRetryTask after an exponential delay, and the slot callback gets a single
 * error with code 60007 on the third consecutive failure. A successful load stores the ad in the
 * holder, fills an AdInfo whose requestIndex is the failure count, resets that count and passes
 * the holder to the callback.
 */
package mediation;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.concurrent.TimeUnit;

import model.AdRequest;


public final class MaxNativeListener extends MaxNativeAdListener {

    /**
     * Counts consecutive load failures; it is reset to 0 by each successful load.
     */
    public int failCount;

    public final mediation.AdHolder holder;
    public final AdRequest request;
    public final LoadOptions slot;
    public final MaxNativeAdLoader loader;

    public MaxNativeListener(mediation.AdHolder holder, AdRequest request, LoadOptions adSlot, MaxNativeAdLoader adLoader) {
        this.holder = holder;
        this.request = request;
        this.slot = adSlot;
        this.loader = adLoader;
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        this.holder.clicked = true;
        com.ads.core.CachedAd.AdListener listener = this.holder.listener;
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
        report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", report.AdReportHelper.buildParams(this.holder.adInfo));
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        error.getCode();
        error.getMessage();
        this.failCount++;

        report.AdReportHelper.reportMalfunction(this.request.slotId, this.request.network, error.getCode(), error.getMessage());

        // Retry with exponential backoff, capped at 2^6 seconds
        long delayMs = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, Math.min(6, this.failCount)));
        // new Handler() binds to the calling thread's Looper, so this callback must arrive on a
        // thread that has one.
        new Handler().postDelayed(new adapter.NativeRetryTask(this), delayMs);

        mediation.LoadCallbackWrapper listener = this.slot.callback;
        // Only the failure count of exactly 3 notifies the callback; retries continue after that,
        // but later failures send no further error.
        if (listener != null && this.failCount == 3) {
            String msg = error.getCode() + ":" + error.getMessage();
            listener.delegate.onError(60007, msg);
        }
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
        // A null ad is ignored: nothing is reported and failCount is unchanged.
        if (ad == null) {
            return;
        }

        this.holder.maxAd = ad;
        AdInfo info = new AdInfo(this.request.slotId, this.request.unitId);
        info.source = this.request.network;
        info.priceType = this.request.bidType;
        info.requestDuration = System.currentTimeMillis() - this.request.requestStartTime;
        info.loadDuration = System.currentTimeMillis() - this.request.loadStartTime;
        // Records the number of failures before this load; for example, 2 after two failed
        // retries.
        info.requestIndex = this.failCount;
        info.mode = this.request.strategy;
        this.failCount = 0;

        adnetworks.MaxAdManager.fillAdInfo(info, ad);
        this.holder.adInfo = info;

        // Without a callback, the ad is still stored in the holder, but no fill is reported.
        if (this.slot.callback != null) {
            report.AdReportHelper.reportContentFill(info);
            info.requestDuration = 0;
            info.loadDuration = 0;
            mediation.LoadCallbackWrapper listener = this.slot.callback;
            mediation.AdHolder ad2 = this.holder;
            listener.delegate.onLoaded(ad2);
        }

        long adId = this.request.slotId;
        String requestId = this.request.requestId;
        // The results of these two getters are discarded.
        ad.getNetworkName();
        ad.getCreativeId();
    }
}
