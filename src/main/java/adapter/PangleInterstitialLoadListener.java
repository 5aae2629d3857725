/*
 * Receives a Pangle interstitial load result and turns it into an AdHolder for the session's
 * callback. A loaded ad gets an AdInfo filled from the request, a price from the bid or the floor,
 * and timings, and is then checked against the caches with PangleBidding.isDuplicate. A duplicate
 * advances the fallback queue when it has entries and otherwise ends quietly. A load error
 * advances the queue, or passes the error to the callback when the queue is empty.
 */
package adapter;

import mediation.AdInfo;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

public final class PangleInterstitialLoadListener implements PAGInterstitialAdLoadListener {
    public final mediation.LoadOptions session;
    public final model.AdRequest request;

    public PangleInterstitialLoadListener(model.AdRequest request, mediation.LoadOptions session) {
        this.session = session;
        this.request = request.clone();
    }

    @Override
    public final void onAdLoaded(PAGInterstitialAd ad) {
        // A null ad goes straight to the callback as error -1, without trying the fallback queue.
        if (ad == null) {
            mediation.LoadCallbackWrapper callbackHolder = this.session.callback;
            if (callbackHolder != null) {
                callbackHolder.delegate.onError(-1, "");
                return;
            }
            return;
        }
        model.AdRequest adRequest = this.request;
        AdInfo info = AdInfo.create(adRequest.slotId, adRequest.unitId, ad, "pgl");
        // A missing or unparsable price is swallowed here, leaving ecpm and revenue as
        // AdInfo.create set them.
        try {
            // For a bid request ("2") the price comes from the ad's "price" extra with commas
            // turned into points, so "1,25" yields 1.25, and revenue copies it; otherwise the
            // floor price is used.
            if ("2".equals(this.request.bidType)) {
                info.ecpm = Double.parseDouble(String.format("%s", ad.getMediaExtraInfo().get("price")).replace(",", "."));
                info.revenue = info.ecpm;
            } else {
                info.ecpm = this.request.floorPrice;
            }
        } catch (Exception e) {
        }
        info.priceType = this.request.bidType;
        info.mode = this.request.strategy;
        info.level = this.request.layer;
        info.requestDuration = System.currentTimeMillis() - this.request.requestTime;
        info.loadDuration = System.currentTimeMillis() - this.request.loadTime;
        info.status = 0;
        info.placementId = this.request.unitId;
        info.adnUnitId = this.request.unitId;
        // Duplicates are dropped only when session.enabled is true; otherwise a duplicate is
        // delivered like any other ad.
        boolean duplicate = PangleBidding.isDuplicate(this.request.slotId, ad);
        if (!this.session.enabled || !duplicate) {
            mediation.AdHolder loadedAd = new mediation.AdHolder(ad, info, "pgl");
            // The content-fill report sees the real durations; they are zeroed afterwards, so the
            // loaded report and the callback carry 0.
            report.AdReportHelper.reportContentFill(info);
            info.requestDuration = 0L;
            info.loadDuration = 0L;
            if (!this.session.enabled) {
                report.AdReportHelper.reportLoaded(info);
            }
            mediation.LoadCallbackWrapper callbackHolder = this.session.callback;
            if (callbackHolder != null) {
                callbackHolder.delegate.onLoaded(loadedAd);
                return;
            }
            return;
        }
        // A dropped duplicate never reaches the callback, and with an empty fallback queue the
        // load simply ends.
        report.ReportSender.send("AD-FILL-SAME-DUPLICATE", report.AdReportHelper.buildParams(info));
        playqueue.PlayQueue fallback = this.session.fallback;
        if (fallback != null && !fallback.isEmpty()) {
            this.session.fallback.next("pgl");
        }
    }

    @Override
    public final void onError(int code, String message) {
        // The failure is reported only when session.enabled is false.
        if (!this.session.enabled) {
            report.AdReportHelper.reportFailure(this.request, "pgl", code + ":" + message);
        }
        playqueue.PlayQueue fallback = this.session.fallback;
        // A waiting fallback entry takes precedence, so the callback hears of the error only when
        // the queue is empty or absent.
        if (fallback != null && !fallback.isEmpty()) {
            this.session.fallback.next("pgl");
            return;
        }
        mediation.LoadCallbackWrapper callbackHolder = this.session.callback;
        if (callbackHolder != null) {
            callbackHolder.delegate.onError(code, message);
        }
    }
}
