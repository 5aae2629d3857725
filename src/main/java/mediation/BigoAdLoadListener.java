/*
 * Turns a load result from the ad SDK into either a wrapped ad or a failure. On a non-null ad,
 * onAdLoaded builds an AdInfo from the AdRequest, prices it, wraps it in an AdHolder, reports the
 * fill and hands the holder to the slot's callback. A null ad and onError take the same route: if
 * the slot's fallback queue still has entries it is advanced with "bigo", otherwise the callback
 * gets the error. Load and failure reports are only sent while slot.enabled is false.
 */
package mediation;

import model.AdRequest;



import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.RewardVideoAd;


public final class BigoAdLoadListener implements AdLoadListener {

    public final LoadOptions slot;
    public final AdRequest request;

    public BigoAdLoadListener(AdRequest request, LoadOptions adSlot) {
        this.slot = adSlot;
        this.request = request;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Ad bigoAd = ad;
        // A null ad is treated as no fill rather than a load.
        if (bigoAd == null) {
            playqueue.PlayQueue bridge = this.slot.fallback;
            // A finished waterfall falls through to the load callback.
            if (bridge != null && !bridge.isEmpty()) {
                this.slot.fallback.next("bigo");
            } else {
                mediation.LoadCallbackWrapper listener = this.slot.callback;
                if (listener != null) {
                    listener.delegate.onError(-1, "fetch bigo no fill");
                }
            }
            // Both branches return; the only difference is the malfunction report with code 60008
            // when the slot is not enabled, sent after the fallback or callback has already run.
            if (!this.slot.enabled) {
                report.AdReportHelper.reportMalfunction(this.request.slotId, "bigo", 60008, "");
                return;
            }
            return;
        }
        AdInfo info = new AdInfo(this.request.slotId, this.request.unitId);
        info.source = "bigo";
        info.sdkType = 3;
        try {
            // Bid type "2" takes the price from the ad's bid; any other type uses the request's
            // floor price.
            if ("2".equals(this.request.bidType)) {
                info.bidPrice = bigoAd.getBid().getPrice();
                // The bid is cast to float and rounded to two decimals; replace(",", ".") covers
                // locales with a comma separator, so 1.234 formatted as "1,23" becomes "1.23" and
                // parses to 1.23.
                info.price = Double.parseDouble(String.format("%.2f", (float) bigoAd.getBid().getPrice()).replace(",", "."));
            } else {
                info.price = this.request.floorPrice;
            }
        } catch (Exception e) {
            info.price = this.request.floorPrice;
        }
        info.priceType = this.request.bidType;
        info.groupId = this.request.group;
        info.mode = this.request.strategy;
        info.requestDuration = System.currentTimeMillis() - this.request.requestStartTime;
        info.loadDuration = System.currentTimeMillis() - this.request.loadStartTime;
        info.status = 0;
        info.requestId = this.request.requestId;
        info.trackingValue = this.request.unitId;
        // Any ad that is not a RewardVideoAd is cast to InterstitialAd, so another ad type throws
        // ClassCastException here.
        mediation.AdHolder holder = bigoAd instanceof RewardVideoAd ? new mediation.AdHolder((RewardVideoAd) bigoAd, info) : new mediation.AdHolder((InterstitialAd) bigoAd, info);
        report.AdReportHelper.reportContentFill(info);
        // Durations are zeroed after the fill report, so the later reportLoaded call sees 0 for
        // both.
        info.requestDuration = 0;
        info.loadDuration = 0;
        if (!this.slot.enabled) {
            report.AdReportHelper.reportLoaded(info);
        }
        mediation.LoadCallbackWrapper listener2 = this.slot.callback;
        if (listener2 != null) {
            listener2.delegate.onLoaded(holder);
        }
    }

    @Override
    public final void onError(AdError adError) {
        // The results of these two getters are discarded.
        adError.getCode();
        adError.getMessage();
        if (!this.slot.enabled) {
            report.AdReportHelper.reportFailure(this.request, "bigo", adError.getCode() + ":" + adError.getMessage());
        }
        LoadOptions slot = this.slot;
        playqueue.PlayQueue waterfall = slot.fallback;
        // The same hand-off as the null-ad path: the next waterfall step is preferred, and the
        // callback only hears of the error when the queue is missing or empty.
        if (waterfall != null && !waterfall.isEmpty()) {
            this.slot.fallback.next("bigo");
        } else {
            mediation.LoadCallbackWrapper listener = slot.callback;
            if (listener != null) {
                listener.delegate.onError(adError.getCode(), adError.getMessage());
            }
        }
    }
}
