/*
 * Handles the result of a Pangle mediation ("pgm") interstitial load for a session. On success it
 * builds an AdInfo whose price, revenue, network name, unit and placement come from the winning
 * ecpm that Pangle reports, when present. It records timings, reports the fill and passes an
 * AdHolder to the session's callback, with no duplicate check. A null ad or a load error is
 * reported only when session.enabled is false. It then goes to the fallback queue if that has
 * entries, or else to the callback as an error.
 */
package adapter;

import mediation.AdInfo;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadCallback;
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;

public final class PangleMediationInterstitialCallback implements PAGInterstitialAdLoadCallback {
    public final mediation.LoadOptions session;
    public final model.AdRequest originalRequest;
    public final model.AdRequest request;
   public PangleMediationInterstitialCallback(model.AdRequest request, mediation.LoadOptions session) {
       this.originalRequest = request;
       this.session = session;
       // All later reads use this clone, while the request as passed in is kept as
       // originalRequest.
       this.request = request.clone();
   }

    @Override
    public final void onAdLoaded(PAGInterstitialAd ad) {
        // A null ad reports error 60008 only in the foreground, and is handed to the fallback or
        // the callback as an error.
        if (ad == null) {
            if (!this.session.enabled) {
                report.AdReportHelper.reportMalfunction(this.request.slotId, "pgm", 60008, "");
            }
            playqueue.PlayQueue fallback = this.session.fallback;
            if (fallback != null && !fallback.isEmpty()) {
                this.session.fallback.next("pgm");
                return;
            }
            mediation.LoadCallbackWrapper callbackHolder = this.session.callback;
            if (callbackHolder != null) {
                callbackHolder.delegate.onError(60008, "");
            }
            return;
        }
        model.AdRequest adRequest = this.request;
        AdInfo info = AdInfo.create(adRequest.slotId, adRequest.unitId, ad, "pgm");
        info.source = "pgm";
        // Unit and placement default to the request's unit id and are replaced below by the
        // winning network's values when Pangle supplies them.
        info.adnUnitId = this.request.unitId;
        info.placementId = this.request.unitId;
        PAGRevenueInfo revenueInfo = ad.getPAGRevenueInfo();
        // Without revenue info or a win ecpm, ecpm and revenue stay as AdInfo.create set them.
        if (revenueInfo != null) {
            PAGAdEcpmInfo winEcpm = revenueInfo.getWinEcpm();
            if (winEcpm != null) {
                // Cpm and revenue have their comma converted, so "0,8" gives 0.8.
                info.ecpm = Double.parseDouble(winEcpm.getCpm().replace(",", "."));
                // No catch surrounds these parses, so an unparsable value throws out of onAdLoaded
                // before the fill report and the callback.
                info.revenue = Double.parseDouble(winEcpm.getRevenue().replace(",", "."));
                info.adnName = winEcpm.getAdnName();
                info.adnUnitId = winEcpm.getAdUnit();
                info.placementId = winEcpm.getPlacement();
            }
        }
        info.priceType = this.request.bidType;
        info.mode = this.request.strategy;
        info.level = this.request.layer;
        info.requestDuration = System.currentTimeMillis() - this.request.requestTime;
        info.loadDuration = System.currentTimeMillis() - this.request.loadTime;
        info.status = 0;
        mediation.AdHolder loadedAd = new mediation.AdHolder(ad, info, "pgm");
        report.AdReportHelper.reportContentFill(info);
        // The durations are zeroed after the content-fill report, so the loaded report and the
        // callback see 0.
        info.requestDuration = 0L;
        info.loadDuration = 0L;
        if (!this.session.enabled) {
            report.AdReportHelper.reportLoaded(info);
        }
        mediation.LoadCallbackWrapper callbackHolder = this.session.callback;
        if (callbackHolder != null) {
            callbackHolder.delegate.onLoaded(loadedAd);
        }
        String unused = this.originalRequest.unitId;
    }

    @Override
    public final void onError(PAGErrorModel errorModel) {
        int errorCode = errorModel.getErrorCode();
        String errorMessage = errorModel.getErrorMessage();
        // The failure is reported as "code:message", for example "20001:no fill", and only when
        // session.enabled is false.
        if (!this.session.enabled) {
            report.AdReportHelper.reportFailure(this.request, "pgm", errorCode + ":" + errorMessage);
        }
        playqueue.PlayQueue fallback = this.session.fallback;
        // A waiting fallback entry takes precedence over passing the error to the callback.
        if (fallback != null && !fallback.isEmpty()) {
            this.session.fallback.next("pgm");
            return;
        }
        mediation.LoadCallbackWrapper callbackHolder = this.session.callback;
        if (callbackHolder != null) {
            callbackHolder.delegate.onError(errorCode, errorMessage);
        }
    }
}
