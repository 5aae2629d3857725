package mediation;

import model.AdCallbackHolder;
import model.AdInfo;
import model.AdRequest;
import model.AdSlot;
import model.LoadedAd;

import report.AdReporter;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;

import waterfall.WaterfallLoader;

/**
 * Handles load results for one request in one slot. When the slot has a waterfall, the waterfall
 * receives failures instead of the slot callback.
 */
public final class BigoAdLoadListener implements AdLoadListener {

    public final AdSlot slot;
    public final AdRequest request;

    public BigoAdLoadListener(AdRequest request, AdSlot adSlot) {
        this.slot = adSlot;
        this.request = request;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // A null ad counts as no fill and takes the same path as a load error.
        InterstitialAd bigoAd = (InterstitialAd) ad;
        if (bigoAd == null) {
            WaterfallLoader bridge = this.slot.waterfall;
            if (bridge != null) {
                // A finished waterfall receives no further failure notices.
                if (!bridge.isFinished()) {
                    this.slot.waterfall.onNetworkFailed("bigo");
                }
            } else {
                AdCallbackHolder listener = this.slot.callback;
                if (listener != null) {
                    listener.listener.onError(-1, "fetch bigo no fill");
                }
            }
            // Silent slots skip the failure and fill reports.
            if (!this.slot.silent) {
                AdReporter.reportLoadFailed(this.request.placementId, "bigo", 60008, "");
                return;
            }
            return;
        }
        AdInfo info = new AdInfo(this.request.placementId, this.request.requestId);
        info.network = "bigo";
        info.adType = 3;
        try {
            if ("2".equals(this.request.bidType)) {
                info.bidPrice = bigoAd.getBid().getPrice();
                // Rounds the bid to two decimals. The comma swap keeps parseDouble working in
                // locales that write "1,24". For example, 1.236 becomes 1.24.
                info.price = Double.parseDouble(String.format("%.2f", (float) bigoAd.getBid().getPrice()).replace(",", "."));
            } else {
                info.price = this.request.floorPrice;
            }
        } catch (Exception e) {
            info.price = this.request.floorPrice;
        }
        info.bidType = this.request.bidType;
        info.group = this.request.group;
        info.strategy = this.request.strategy;
        info.requestDuration = System.currentTimeMillis() - this.request.requestStartTime;
        info.loadDuration = System.currentTimeMillis() - this.request.loadStartTime;
        info.state = 0;
        info.requestId = this.request.requestId;
        info.sourceRequestId = this.request.requestId;
        LoadedAd holder = new LoadedAd(bigoAd, info);
        AdReporter.reportLoadSuccess(info);
        // Durations are zeroed after the success report, so the fill report and the delivered ad
        // both carry 0.
        info.requestDuration = 0;
        info.loadDuration = 0;
        if (!this.slot.silent) {
            AdReporter.reportFill(info);
        }
        AdCallbackHolder listener2 = this.slot.callback;
        if (listener2 != null) {
            listener2.listener.onLoaded(holder);
        }
    }

    @Override
    public final void onError(AdError adError) {
        adError.getCode();
        adError.getMessage();
        if (!this.slot.silent) {
            AdReporter.reportRequestError(this.request, "bigo", adError.getCode() + ":" + adError.getMessage());
        }
        AdSlot slot = this.slot;
        WaterfallLoader waterfall = slot.waterfall;
        // Either the waterfall or the slot callback hears about the error, never both.
        if (waterfall != null) {
            if (!waterfall.isFinished()) {
                this.slot.waterfall.onNetworkFailed("bigo");
            }
        } else {
            AdCallbackHolder listener = slot.callback;
            if (listener != null) {
                listener.listener.onError(adError.getCode(), adError.getMessage());
            }
        }
    }
}
