/*
 * Builds an AdHolder with an AdInfo record from a Mintegral bid response once the interstitial's
 * resources finish loading, and hands it to the CacheLoadListener given at construction. It then
 * forwards show, click, video-complete, reward and close events to that holder's listener and to
 * the report helpers. The constructor always sets preload to true, so calls guarded by !preload
 * are skipped for instances it builds. loadedAd stays null until onResourceLoadSuccess runs, and
 * showTime, set in onAdShow, gives the exposure duration reported on close.
 */
package adapter;

import com.ads.core.CachedAd;

import mediation.AdInfo;

import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Listener for a Mintegral bidding interstitial. The mediation.AdHolder is built only when resources finish
 * loading.
 */
public final class MintegralInterstitialListener implements NewInterstitialListener {
    public long showTime;

    public final boolean preload;
    public final model.AdRequest slot;
    public final MBBidNewInterstitialHandler handler;
    /**
     * Always the empty string from the constructor; copied into record.extra.
     */
    public final String extra;
    /**
     * Null until resources load; the show, click, video and close handlers read through it.
     */
    public mediation.AdHolder loadedAd;
    public final BidResponsed bidResponse;
    public final CachedAd.LoadCallback loadListener;

    public MintegralInterstitialListener(CacheLoadListener listener, model.AdRequest slot, MBBidNewInterstitialHandler handler, BidResponsed bidResponse) {
        this.loadListener = listener;
        this.preload = true;
        this.slot = slot;
        this.handler = handler;
        this.extra = "";
        this.bidResponse = bidResponse;
    }

    @Override
    public final void onLoadCampaignSuccess(MBridgeIds ids) {
    }

    @Override
    public final void onResourceLoadSuccess(MBridgeIds ids) {
        // A null ids counts as a failed fetch: the listener gets code -1 and no holder is built.
        if (ids == null) {
            if (this.loadListener != null) {
                this.loadListener.onError(-1, "fetch MTG bidding reward ad failed");
            }

            if (!preload) {
                report.AdReportHelper.reportMalfunction(slot.slotId, "mtg", 60008, "");
            }
            return;
        }

        AdInfo record = new AdInfo(slot.slotId, slot.unitId);
        record.source = "mtg";
        record.sdkType = 3;
        record.dspName = "mtg";
        record.networkPlacement = slot.placementId;
        record.extra = extra;
        try {
            // price keeps the full parsed bid, while ecpm is rounded to two decimals, so a price
            // of "1.23456" gives an ecpm of 1.23. String.format uses the default locale, so any
            // comma decimal separator is turned back into a dot before parsing.
            record.price = Double.parseDouble(bidResponse.getPrice());
            record.ecpm = Double.parseDouble(String.format("%.2f", Float.valueOf(Float.parseFloat(bidResponse.getPrice()))).replace(",", "."));
        } catch (Exception e) {
        }
        record.groupId = slot.group;
        // The handler's request id is stored as the creative id.
        record.creativeId = handler.getRequestId();
        record.priceType = slot.biddingType;
        record.mode = slot.strategy;
        record.loadDuration = System.currentTimeMillis() - slot.loadStartTime;
        record.requestDuration = System.currentTimeMillis() - slot.requestStartTime;
        record.status = 0;
        record.networkPlacement = slot.placementId;
        record.adnUnitId = slot.unitId;

        // The holder ties together the handler, the bid and the record, so later callbacks reach
        // the show listener and adInfo through it.
        loadedAd = new mediation.AdHolder(handler, bidResponse, record);
        report.AdReportHelper.reportContentFill(record);
        // Zeroed after the fill report so that later reports from this record do not repeat the
        // load timing.
        record.loadDuration = 0L;
        record.requestDuration = 0L;
        if (!preload) {
            report.AdReportHelper.reportLoaded(record);
        }

        if (this.loadListener != null) {
            // With a CacheLoadListener, this appends the holder to the slot's backup list and
            // re-sorts that list with WaterfallComparator.
            this.loadListener.onLoaded(loadedAd);
        }
    }

    @Override
    public final void onResourceLoadFail(MBridgeIds ids, String message) {
        ids.getPlacementId();
        if (!preload) {
            report.AdReportHelper.reportFailure(slot, "mtg", message);
        }

        if (this.loadListener != null) {
            this.loadListener.onError(-1, message);
        }
    }

    @Override
    public final void onAdShow(MBridgeIds ids) {
        // Taken before the listener is notified, so the exposure reported in onAdClose starts
        // here.
        showTime = System.currentTimeMillis();
        if (loadedAd != null) {
            com.ads.core.CachedAd.AdListener adShowListener = loadedAd.listener;

            if (adShowListener != null) {
                adShowListener.onAdShow();
            }
        }

        AdInfo record = loadedAd.adInfo;
        if (record != null) {
            // The holder returns cache time as a string, so it is parsed to a long here; a
            // non-numeric value throws NumberFormatException out of this callback.
            record.cacheTime = Long.parseLong(loadedAd.getCacheTime());
        }
        report.AdReportHelper.reportImpressionCount(loadedAd.adInfo);
    }

    @Override
    public final void onShowFail(MBridgeIds ids, String message) {
        if (loadedAd != null) {
            com.ads.core.CachedAd.AdListener adShowListener = loadedAd.listener;
            if (adShowListener != null) {
                // Mintegral supplies no error code here, so 0 is passed along with the message.
                adShowListener.onShowFailed(0, message);
            }
        }
    }

    @Override
    public final void onVideoComplete(MBridgeIds ids) {
        com.ads.core.CachedAd.AdListener adShowListener = loadedAd.listener;

        if (adShowListener != null) {
            adShowListener.onVideoComplete();
        }
        // Video completion is reported whether or not a show listener is attached.
        report.ReportSender.send("PROMOTION-FINISH-COMPLETE-END", report.AdReportHelper.buildParams(loadedAd.adInfo));
    }

    @Override
    public final void onEndcardShow(MBridgeIds ids) {
    }

    @Override
    public final void onAdClicked(MBridgeIds ids) {
        com.ads.core.CachedAd.AdListener adShowListener = loadedAd.listener;

        if (adShowListener != null) {
            adShowListener.onAdVideoBarClick();
        }
        report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", report.AdReportHelper.buildParams(loadedAd.adInfo));
        AdInfo record = loadedAd.adInfo;
    }

    @Override
    public final void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo rewardInfo) {
        com.ads.core.CachedAd.AdListener adShowListener = loadedAd.listener;

        if (adShowListener != null) {
            // Verification follows isCompleteView, with amount 0 and an empty name; the payout
            // event is sent only for a complete view with a listener attached.
            adShowListener.onRewardVerify(rewardInfo.isCompleteView(), 0, "");
            if (rewardInfo.isCompleteView()) {
                report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY", report.AdReportHelper.buildParams(loadedAd.adInfo));
            }
        }
    }

    @Override
    public final void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
        // Any exception during close handling, such as a null loadedAd, is swallowed, so the close
        // callback itself never throws.
        try {
            com.ads.core.CachedAd.AdListener adShowListener = loadedAd.listener;

            if (adShowListener != null) {
                adShowListener.onAdClose();
            }
            report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", report.AdReportHelper.buildParams(loadedAd.adInfo));
            AdInfo record = loadedAd.adInfo;

            report.AdReportHelper.reportExposure(System.currentTimeMillis() - showTime, record);
            // Preloading is requested with 0L as the first argument, where the AppLovin rewarded
            // listener passes 500L.
            adload.AdLoader.preloadSlots(0L, loadedAd.adInfo);
        } catch (Exception e) {
        }

    }
}
