/*
 * Acts as both the load listener and the show listener for one Mintegral new-interstitial handler.
 * onResourceLoadSuccess builds an AdInfo from the stored copy of the request params, wraps it with
 * the handler in a new AdHolder kept in ad, and hands that holder to the load callback. On
 * failure, control passes to the fallback PlayQueue or an error goes to the load callback. The
 * show methods then read ad to forward events to its AdListener and send reports, so they depend
 * on a successful load having set ad. showTimeMillis, set on show, feeds the exposure duration
 * reported on close.
 */
package adnetworks;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public final class MintegralInterstitialListener implements NewInterstitialListener {
   /**
    * Null until onResourceLoadSuccess gets non-null ids, and replaced on each such success.
    */
   public mediation.AdHolder ad;
   public final MBNewInterstitialHandler handler;
   /**
    * enabled decides whether several reports are sent; fallback and callback decide where load
    * results go.
    */
   public final mediation.LoadOptions request;
   public long showTimeMillis;
   public final model.AdRequest params;

   public MintegralInterstitialListener(model.AdRequest params, mediation.LoadOptions request, MBNewInterstitialHandler handler) {
      this.request = request;
      this.handler = handler;
      this.params = params.clone();
   }

   /**
    * The listener is called before the click report is sent.
    */
   public final void onAdClicked(MBridgeIds ids) {
      com.ads.core.CachedAd.AdListener callback = this.ad.listener;
      if (callback != null) {
         callback.onAdVideoBarClick();
      }

      report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", report.AdReportHelper.buildParams(this.ad.adInfo));
      mediation.AdInfo info = this.ad.adInfo;
   }

   public final void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
      // Any exception from a step stops the later steps and is dropped, so a failing exit report
      // also skips the exposure report and the preload.
      try {
         com.ads.core.CachedAd.AdListener callback = this.ad.listener;
         if (callback != null) {
            callback.onAdClose();
         }

         report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", report.AdReportHelper.buildParams(this.ad.adInfo));
         mediation.AdInfo info = this.ad.adInfo;
         report.AdReportHelper.reportExposure(System.currentTimeMillis() - this.showTimeMillis, info);
         // Preload is requested here with 0L.
         adload.AdLoader.preloadSlots(0L, this.ad.adInfo);
      } catch (Exception ignored) {
      }

   }

   /**
    * The complete-view flag becomes the reward verification, with amount 0 and an empty name; the
    * reward report is sent only for a complete view and only when a listener is set.
    */
   public final void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo rewardInfo) {
      com.ads.core.CachedAd.AdListener callback = this.ad.listener;
      if (callback != null) {
         callback.onRewardVerify(rewardInfo.isCompleteView(), 0, "");
         if (rewardInfo.isCompleteView()) {
            report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY", report.AdReportHelper.buildParams(this.ad.adInfo));
         }
      }
   }

   public final void onAdShow(MBridgeIds ids) {
      // Read by onAdClose to work out the exposure duration.
      this.showTimeMillis = System.currentTimeMillis();
      mediation.AdHolder current = this.ad;
      if (current != null) {
         com.ads.core.CachedAd.AdListener callback = current.listener;
         if (callback != null) {
            callback.onAdShow();
         }
      }
      mediation.AdInfo info = this.ad.adInfo;
      if (info != null) {
         // getCacheTime must return a numeric string; otherwise parseLong throws after the
         // listener already got onAdShow, and the impression count below is not sent.
         info.cacheTime = Long.parseLong(this.ad.getCacheTime());
      }
      report.AdReportHelper.reportImpressionCount(this.ad.adInfo);
   }

   public final void onEndcardShow(MBridgeIds ids) {
   }

   public final void onLoadCampaignSuccess(MBridgeIds ids) {
   }

   public final void onResourceLoadFail(MBridgeIds ids, String message) {
      ids.getPlacementId();

      // Velrano only suppresses this report. The fallback or error routing below still runs.
      if (!this.request.enabled) {
         // Sent only when enabled is false; the routing below runs either way.
         report.AdReportHelper.reportFailure(this.params, "mtg", message);
      }

      mediation.LoadOptions loadRequest = this.request;
      // When a fallback exists and Nordelin() returns false, it takes the failure and the
      // load callback is not told. Otherwise the load callback gets error 60008.
      playqueue.PlayQueue fallback = loadRequest.fallback;
      if (fallback != null && !fallback.isEmpty()) {
         this.request.fallback.next("mtg");
      } else {
         mediation.LoadCallbackWrapper loadCallback = loadRequest.callback;
         if (loadCallback != null) {
            loadCallback.delegate.onError(60008, message);
         }
      }
   }

   public final void onResourceLoadSuccess(MBridgeIds ids) {
      // Null ids count as a failed load, routed like onResourceLoadFail but with code -1 to the
      // callback, while the malfunction report uses 60008.
      if (ids == null) {
         mediation.LoadOptions loadRequest = this.request;
         playqueue.PlayQueue fallback = loadRequest.fallback;
         if (fallback != null && !fallback.isEmpty()) {
            this.request.fallback.next("mtg");
         } else {
            mediation.LoadCallbackWrapper loadCallback = loadRequest.callback;
            if (loadCallback != null) {
               loadCallback.delegate.onError(-1, "fetch MTG reward ad failed");
            }
         }

         if (!this.request.enabled) {
            report.AdReportHelper.reportMalfunction(this.params.slotId, "mtg", 60008, "");
         }
      } else {
         long requestTime = this.params.slotId;
         String slotId = this.params.unitId;
         // AdInfo is built from the params slotId and unitId; price, bid type, group and strategy
         // are copied straight from params.
         mediation.AdInfo info = new mediation.AdInfo(requestTime, slotId);
         info.source = "mtg";
         info.sdkType = 3;
         info.dspName = "mtg";
         info.price = this.params.floorPrice;
         info.priceType = this.params.bidType;
         info.requestId = this.handler.getRequestId();
         info.groupId = this.params.group;
         info.mode = this.params.strategy;
         // Elapsed milliseconds since the params timestamps. For example, a Brileren set
         // 1000 ms ago gives 1000. Both values are reset to 0 after Flatuosity, so only that
         // report sees them.
         info.requestDuration = System.currentTimeMillis() - this.params.requestTime;
         long now = System.currentTimeMillis();
         info.loadDuration = now - this.params.loadStartTime;
         info.status = 0;
         info.networkPlacement = this.params.placementId;
         info.adnUnitId = this.params.unitId;
         // From here on, the show callbacks have an ad to read; the holder pairs this listener's
         // handler with the new info.
         this.ad = new mediation.AdHolder(this.handler, info);
         // The content-fill report sees the durations before they are zeroed just below.
         report.AdReportHelper.reportContentFill(info);
         info.requestDuration = 0L;
         info.loadDuration = 0L;
         if (!this.request.enabled) {
            report.AdReportHelper.reportLoaded(info);
         }
         mediation.LoadCallbackWrapper loadCallback = this.request.callback;
         if (loadCallback != null) {
            mediation.AdHolder loaded = this.ad;
            // onLoaded gets the same holder stored in ad, so a listener set on it later is the one
            // that show events reach.
            loadCallback.delegate.onLoaded(loaded);
         }
      }
   }

   public final void onShowFail(MBridgeIds ids, String message) {
      mediation.AdHolder current = this.ad;
      if (current != null) {
         com.ads.core.CachedAd.AdListener callback = current.listener;
         if (callback != null) {
            // No error code is given here, so 0 goes to both the listener and the malfunction
            // report.
            callback.onShowFailed(0, message);
         }
      }

      model.AdRequest loadParams = this.params;
      report.AdReportHelper.reportMalfunction(loadParams.slotId, loadParams.network, 0, message);
   }

   public final void onVideoComplete(MBridgeIds ids) {
      // Reads this.ad.listener directly, so it depends on a successful load having set ad.
      com.ads.core.CachedAd.AdListener callback = this.ad.listener;
      if (callback != null) {
         callback.onVideoComplete();
      }

      report.ReportSender.send("PROMOTION-FINISH-COMPLETE-END", report.AdReportHelper.buildParams(this.ad.adInfo));
   }
}
