package adapter;

import model.AdInfo;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

/**
 * Receives Pangle ("pgl") interstitial load results for one request and passes them to the
 * session's callback or fallback.
 */
public final class PangleInterstitialLoadListener implements PAGInterstitialAdLoadListener {
    public final model.LoadSession session;
    public final model.AdRequest request;

    public PangleInterstitialLoadListener(model.AdRequest request, model.LoadSession session) {
        this.session = session;
        // Keeps its own clone of the request, and every request field read below comes from that
        // clone.
        this.request = request.clone();
    }

    @Override
    public final void onAdLoaded(PAGInterstitialAd ad) {
        // A null ad goes to the callback as error -1 with an empty message. The fallback is not
        // tried.
        if (ad == null) {
            model.CallbackHolder callbackHolder = this.session.callback;
            if (callbackHolder != null) {
                callbackHolder.listener.onError(-1, "");
                return;
            }
            return;
        }
        model.AdRequest adRequest = this.request;
        AdInfo info = AdInfo.create(adRequest.slotId, adRequest.unitId, ad, "pgl");
        try {
            // Bid type "2" takes the price from the ad's media extra info, and other types use the
            // floor price. The comma swap turns "1,25" into 1.25. Any exception is swallowed and
            // leaves ecpm as create set it.
            if ("2".equals(this.request.bidType)) {
                info.revenue = (Double) ad.getMediaExtraInfo().get("price");
                info.ecpm = Double.parseDouble(String.format("%s", ad.getMediaExtraInfo().get("price")).replace(",", "."));
            } else {
                info.ecpm = this.request.floorPrice;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        info.bidType = this.request.bidType;
        info.strategy = this.request.strategy;
        info.layer = this.request.layer;
        // Both durations are measured to now. For example, a requestTime 800 ms ago gives 800.
        info.requestDuration = System.currentTimeMillis() - this.request.requestTime;
        info.loadDuration = System.currentTimeMillis() - this.request.loadTime;
        info.state = 0;
        info.placementId = this.request.unitId;
        info.adUnitId = this.request.unitId;
        boolean duplicate = PangleBidding.isDuplicate(this.request.slotId, ad);
        // In the foreground an ad is always delivered. In the background a duplicate is dropped,
        // tracked, and the fallback moves on.
        if (!this.session.background || !duplicate) {
            model.LoadedAd loadedAd = new model.LoadedAd(ad, info, "pgl");
            tracking.AdReporter.reportFill(info);
            // The durations go out with the fill report and are then zeroed, so the loaded report
            // and the delivered ad's info carry 0.
            info.requestDuration = 0L;
            info.loadDuration = 0L;
            if (!this.session.background) {
                tracking.AdReporter.reportLoaded(info);
            }
            model.CallbackHolder callbackHolder = this.session.callback;
            if (callbackHolder != null) {
                callbackHolder.listener.onLoaded(loadedAd);
                return;
            }
            return;
        }
        tracking.EventTracker.track("AD-FILL-SAME-DUPLICATE", tracking.AdReporter.buildParams(info));
        waterfall.FallbackHandler fallback = this.session.fallback;
        // With no fallback, or a finished one, a dropped duplicate ends with no callback at all.
        if (fallback != null && !fallback.isFinished()) {
            this.session.fallback.loadNext("pgl");
        }
    }

    @Override
    public final void onError(int code, String message) {
        // Load errors are reported only in the foreground.
        if (!this.session.background) {
            tracking.AdReporter.reportLoadError(this.request, "pgl", code + ":" + message);
        }
        waterfall.FallbackHandler fallback = this.session.fallback;
        // The fallback takes precedence, and the callback gets the error only when there is no
        // fallback or it has finished.
        if (fallback != null && !fallback.isFinished()) {
            this.session.fallback.loadNext("pgl");
            return;
        }
        model.CallbackHolder callbackHolder = this.session.callback;
        if (callbackHolder != null) {
            callbackHolder.listener.onError(code, message);
        }
    }
}
