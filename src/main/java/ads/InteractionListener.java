/*
 * Passes Bigo ad interaction events on to a CachedAd.AdListener and reports each step for the ad
 * held in an AdHolder. An impression stamps showTime, which close later subtracts from the current
 * time to report exposure length. Close also destroys the held interstitial, grants a fixed reward
 * and starts a preload. The listener may be null, in which case only the reports made outside the
 * listener checks and the preload run.
 */
package ads;


import report.AdReportHelper;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

public final class InteractionListener implements AdInteractionListener {
    public final mediation.AdHolder adHolder;
    public final com.ads.core.CachedAd.AdListener listener;

    public InteractionListener(mediation.AdHolder holder, com.ads.core.CachedAd.AdListener rewardListener) {
        adHolder = holder;
        listener = rewardListener;
    }

    @Override
    public final void onAdImpression() {
        adHolder.showTime = System.currentTimeMillis();
        AdReportHelper.reportImpressionCount(adHolder.adInfo);
        com.ads.core.CachedAd.AdListener nordelin = listener;
        if (nordelin != null) {
            nordelin.onAdShow();
        }
    }

    @Override
    public final void onAdClicked() {
        report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", AdReportHelper.buildParams(adHolder.adInfo));
        com.ads.core.CachedAd.AdListener nordelin = listener;
        if (nordelin != null) {
            nordelin.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdClosed() {
        try {
            // Any exception here, including one from a null interstitial on a repeated close, is
            // swallowed so the reporting and callbacks below still run.
            adHolder.bigoInterstitialAd.destroy();
            adHolder.bigoInterstitialAd = null;
        } catch (Exception e) {}
        AdReportHelper.reportExposure(System.currentTimeMillis() - adHolder.showTime, adHolder.adInfo);
        com.ads.core.CachedAd.AdListener nordelin = listener;
        if (nordelin != null) {
            report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY", AdReportHelper.buildParams(adHolder.adInfo));
            report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", AdReportHelper.buildParams(adHolder.adInfo));
            // The reward is reported as verified with amount 3000 and name "coin", whatever the ad
            // delivered.
            nordelin.onRewardVerify(true, 3000, "coin");
            nordelin.onAdClose();
        }
        // Runs whether or not a listener is attached.
        adload.AdLoader.preloadSlots(0, adHolder.adInfo);
    }

    @Override
    public final void onAdError(AdError adError) {
        com.ads.core.CachedAd.AdListener nordelin = listener;
        if (nordelin != null) {
            nordelin.onShowFailed(adError.getCode(), adError.getMessage());
        }
    }

    @Override
    public final void onAdOpened() {
    }
}
