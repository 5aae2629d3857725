package adapter;

import model.AdInfo;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadCallback;
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;

/**
 * Pangle mediation ("pgm") interstitial results. Unlike the "pgl" listener, this never checks for
 * duplicates and never falls back on success.
 */
public final class PangleMediationInterstitialCallback implements PAGInterstitialAdLoadCallback {
    public final model.LoadSession session;
    public final model.AdRequest originalRequest;
    public final model.AdRequest request;
   public PangleMediationInterstitialCallback(model.AdRequest request, model.LoadSession session) {
       this.originalRequest = request;
       this.session = session;
       this.request = request.clone();
   }

    @Override
    public final void onAdLoaded(PAGInterstitialAd ad) {
        // A null ad reports error 60008 only in the foreground, and neither the callback nor the
        // fallback hears of it.
        if (ad == null) {
            if (!this.session.background) {
                tracking.AdReporter.reportError(this.request.slotId, "pgm", 60008, "");
                return;
            }
            return;
        }
        model.AdRequest adRequest = this.request;
        AdInfo info = AdInfo.create(adRequest.slotId, adRequest.unitId, ad, "pgm");
        // The request's unit id is the default, and it is replaced by the winning network's unit
        // and placement when revenue info has a win ecpm.
        info.platform = "pgm";
        info.adUnitId = this.request.unitId;
        info.placementId = this.request.unitId;
        PAGRevenueInfo revenueInfo = ad.getPAGRevenueInfo();
        if (revenueInfo != null) {
            PAGAdEcpmInfo winEcpm = revenueInfo.getWinEcpm();
            if (winEcpm != null) {
                // Only cpm has its comma converted, so "0,8" gives 0.8. Revenue is parsed exactly
                // as given.
                info.ecpm = Double.parseDouble(winEcpm.getCpm().replace(",", "."));
                info.revenue = Double.parseDouble(winEcpm.getRevenue());
                info.networkName = winEcpm.getAdnName();
                info.adUnitId = winEcpm.getAdUnit();
                info.placementId = winEcpm.getPlacement();
            }
        }
        info.bidType = this.request.bidType;
        info.strategy = this.request.strategy;
        info.layer = this.request.layer;
        info.requestDuration = System.currentTimeMillis() - this.request.requestTime;
        info.loadDuration = System.currentTimeMillis() - this.request.loadTime;
        info.state = 0;
        model.LoadedAd loadedAd = new model.LoadedAd(ad, info, "pgm");
        tracking.AdReporter.reportFill(info);
        // The durations go out with the fill report and are then zeroed, so the loaded report and
        // the delivered ad carry 0.
        info.requestDuration = 0L;
        info.loadDuration = 0L;
        if (!this.session.background) {
            tracking.AdReporter.reportLoaded(info);
        }
        model.CallbackHolder callbackHolder = this.session.callback;
        if (callbackHolder != null) {
            callbackHolder.listener.onLoaded(loadedAd);
        }
        String unused = this.originalRequest.unitId;
    }

    @Override
    public final void onError(PAGErrorModel errorModel) {
        int errorCode = errorModel.getErrorCode();
        String errorMessage = errorModel.getErrorMessage();
        // Load errors are reported only in the foreground.
        if (!this.session.background) {
            tracking.AdReporter.reportLoadError(this.request, "pgm", errorCode + ":" + errorMessage);
        }
        waterfall.FallbackHandler fallback = this.session.fallback;
        // The fallback takes precedence, and the callback gets the error only when there is no
        // fallback or it has finished.
        if (fallback != null && !fallback.isFinished()) {
            this.session.fallback.loadNext("pgm");
            return;
        }
        model.CallbackHolder callbackHolder = this.session.callback;
        if (callbackHolder != null) {
            callbackHolder.listener.onError(errorCode, errorMessage);
        }
    }
}
