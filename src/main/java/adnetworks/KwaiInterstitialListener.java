/*
 * Forwards each Kwai interstitial show event to the AdListener in the AdHolder and sends matching
 * report events through ReportSender and AdReportHelper. onAdShow records showTimeMillis, which
 * onAdClose subtracts from the current time to report exposure, so show must come before close for
 * that duration to mean anything. A missing listener only skips the callback, and the reports
 * still go out. Closing also asks AdLoader to preload for the same ad info.
 */
package adnetworks;
import com.kwai.network.sdk.constant.KwaiError;

/**
 * Relays Kwai interstitial events to the callback in ad.listener. The callback is read again on
 * each event, so one set after construction is still reached.
 */
public final class KwaiInterstitialListener implements com.kwai.network.sdk.loader.business.interstitial.data.InterstitialCallbacks.ShowListener {
   public final mediation.AdHolder ad;
   /**
    * Stays 0 until onAdShow runs, so a close with no prior show reports the full current epoch
    * time as exposure.
    */
   public long showTimeMillis;
   public final model.AdRequest params;

   public KwaiInterstitialListener(mediation.AdHolder ad, model.AdRequest params) {
      this.ad = ad;
      this.params = params;
   }

   @Override
   public final void onAdClick() {
      report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", report.AdReportHelper.buildParams(this.ad.adInfo));
      mediation.AdHolder current = this.ad;
      if (current != null) {
         com.ads.core.CachedAd.AdListener callback = current.listener;
         if (callback != null) {
            callback.onAdVideoBarClick();
         }
      }

   }

   @Override
   public final void onAdClose() {
      mediation.AdInfo info = this.ad.adInfo;
      // Exposure in ms: a show at 10000 and a close at 25000 report 15000.
      report.AdReportHelper.reportExposure(System.currentTimeMillis() - this.showTimeMillis, info);
      mediation.AdHolder current = this.ad;
      if (current != null) {
         com.ads.core.CachedAd.AdListener callback = current.listener;
         if (callback != null) {
            // The reward is granted when the ad is closed.
            callback.onRewardVerify(true, 3000, "coin");
            // Reward, close and the two reports run only when a listener is set; with none, only
            // exposure and preload happen.
            this.ad.listener.onAdClose();
            report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY", report.AdReportHelper.buildParams(this.ad.adInfo));
            report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", report.AdReportHelper.buildParams(this.ad.adInfo));
         }
      }

      // Preload is requested with 500L on every close, whether or not a listener exists.
      adload.AdLoader.preloadSlots(500L, this.ad.adInfo);
   }

   @Override
   public final void onAdShow() {
      report.AdReportHelper.reportImpressionCount(this.ad.adInfo);
      this.showTimeMillis = System.currentTimeMillis();
      mediation.AdHolder current = this.ad;
      if (current != null) {
         com.ads.core.CachedAd.AdListener callback = current.listener;
         if (callback != null) {
            callback.onAdShow();
         }
      }

   }

   // Called when the ad video has played to the end.
   @Override
   public final void onAdPlayComplete() {
      report.ReportSender.send("PROMOTION-FINISH-COMPLETE-END", report.AdReportHelper.buildParams(this.ad.adInfo));
      mediation.AdHolder current = this.ad;
      if (current != null) {
         com.ads.core.CachedAd.AdListener callback = current.listener;
         if (callback != null) {
            callback.onVideoComplete();
         }
      }

   }

   // Called when the ad fails.
   @Override
   public final void onAdShowFailed(KwaiError error) {
      mediation.AdHolder current = this.ad;
      if (current != null) {
         com.ads.core.CachedAd.AdListener callback = current.listener;
         if (callback != null) {
            callback.onShowFailed(error.getCode(), error.getMsg());
         }
      }

      model.AdRequest request = this.params;
      // Slot and network come from the params given at construction, not from the ad info.
      report.AdReportHelper.reportMalfunction(request.slotId, request.network, error.getCode(), error.getMsg());
   }
}
