package adapter;

import model.AdInfo;
import model.AdSlot;
import model.LoadedAd;
import report.AdEventHelper;
import report.EventReporter;
import util.ReloadScheduler;

import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Listener for a Mintegral bidding interstitial. The LoadedAd is built only when resources finish
 * loading.
 */
public final class MintegralInterstitialListener implements NewInterstitialListener {
    public long showTime;

    public final boolean preload;
    public final AdSlot slot;
    public final MBBidNewInterstitialHandler handler;
    public final String extra;
    public LoadedAd loadedAd;
    public final BidResponsed bidResponse;
    public final com.meltanex.transequatorially.BaseAd.LoadListener loadListener;

    public MintegralInterstitialListener(CacheLoadListener listener, AdSlot slot, MBBidNewInterstitialHandler handler, BidResponsed bidResponse) {
        this.loadListener = listener;
        // preload is always true and extra always empty here. As a result, the error, filled and
        // resource-fail reports guarded by !preload are not sent from this listener.
        this.preload = true;
        this.slot = slot;
        this.handler = handler;
        this.extra = "";
        this.bidResponse = bidResponse;
    }

    /**
     * A campaign load alone does not complete the load. Completion waits for
     * onResourceLoadSuccess.
     */
    @Override
    public final void onLoadCampaignSuccess(MBridgeIds ids) {
    }

    @Override
    public final void onResourceLoadSuccess(MBridgeIds ids) {
        // Null ids are treated as a failed load.
        if (ids == null) {
            if (this.loadListener != null) {
                this.loadListener.onError(-1, "fetch MTG bidding reward ad failed");
            }

            if (!preload) {
                AdEventHelper.reportLoadError(slot.slotId, "mtg", 60008, "");
            }
            return;
        }

        AdInfo record = new AdInfo(slot.slotId, slot.unitId);
        record.platform = "mtg";
        record.adFormat = 3;
        record.dspName = "mtg";
        record.placement = slot.placementId;
        record.extra = extra;
        try {
            // If the bid price does not parse, price and ecpm keep their defaults and the rest of
            // the record is still filled.
            record.price = Double.parseDouble(bidResponse.getPrice());
            // The price is rounded to two decimals, for example "1.236" becomes 1.24. The comma is
            // replaced because a locale-formatted "1,24" would not parse.
            record.ecpm = Double.parseDouble(String.format("%.2f", Float.valueOf(Float.parseFloat(bidResponse.getPrice()))).replace(",", "."));
        } catch (Exception e) {
        }
        record.groupTag = slot.groupTag;
        record.creativeId = handler.getRequestId();
        record.biddingTag = slot.biddingTag;
        record.sceneTag = slot.sceneTag;
        record.loadDuration = System.currentTimeMillis() - slot.loadStartTime;
        record.requestDuration = System.currentTimeMillis() - slot.requestStartTime;
        record.status = 0;
        record.placement = slot.placementId;
        record.adUnitId = slot.unitId;

        // Show, click and close callbacks all read this object.
        loadedAd = new LoadedAd(handler, bidResponse, record);
        AdEventHelper.reportLoadSuccess(record);
        // Zeroed after the success report, so later reports on this record carry 0.
        record.loadDuration = 0L;
        record.requestDuration = 0L;
        if (!preload) {
            AdEventHelper.reportFilled(record);
        }

        if (this.loadListener != null) {
            this.loadListener.onAdLoaded(loadedAd);
        }
    }

    @Override
    public final void onResourceLoadFail(MBridgeIds ids, String message) {
        ids.getPlacementId();
        if (!preload) {
            AdEventHelper.reportResourceFail(slot, "mtg", message);
        }

        if (this.loadListener != null) {
            this.loadListener.onError(-1, message);
        }
    }

    @Override
    public final void onAdShow(MBridgeIds ids) {
        // Used by onAdClose to compute the shown duration.
        showTime = System.currentTimeMillis();
        if (loadedAd != null) {
            com.meltanex.transequatorially.BaseAd.InteractionListener adShowListener = loadedAd.interactionListener;

            if (adShowListener != null) {
                adShowListener.onAdShow();
            }
        }

        AdInfo record = loadedAd.adInfo;
        if (record != null) {
            // The cache time is copied into the record before the show report.
            record.cacheTime = loadedAd.getCacheTime();
        }
        AdEventHelper.reportShow(loadedAd.adInfo);
    }

    @Override
    public final void onShowFail(MBridgeIds ids, String message) {
        if (loadedAd != null) {
            com.meltanex.transequatorially.BaseAd.InteractionListener adShowListener = loadedAd.interactionListener;
            if (adShowListener != null) {
                // The SDK gives only a message here, so the error code is 0.
                adShowListener.onShowError(0, message);
            }
        }
    }

    @Override
    public final void onVideoComplete(MBridgeIds ids) {
        com.meltanex.transequatorially.BaseAd.InteractionListener adShowListener = loadedAd.interactionListener;

        if (adShowListener != null) {
            adShowListener.onVideoComplete();
        }
        EventReporter.report("PROMOTION-FINISH-COMPLETE-END", AdEventHelper.buildParams(loadedAd.adInfo));
    }

    @Override
    public final void onEndcardShow(MBridgeIds ids) {
    }

    @Override
    public final void onAdClicked(MBridgeIds ids) {
        com.meltanex.transequatorially.BaseAd.InteractionListener adShowListener = loadedAd.interactionListener;

        if (adShowListener != null) {
            adShowListener.onAdVideoBarClick();
        }
        EventReporter.report("PROMOTION-INTERACT-CLICK-TAP", AdEventHelper.buildParams(loadedAd.adInfo));
        AdInfo record = loadedAd.adInfo;
    }

    @Override
    public final void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo rewardInfo) {
        com.meltanex.transequatorially.BaseAd.InteractionListener adShowListener = loadedAd.interactionListener;

        if (adShowListener != null) {
            // The verify flag follows isCompleteView, and the reward event is sent only for
            // complete views.
            adShowListener.onRewardVerify(rewardInfo.isCompleteView(), 0, "");
            if (rewardInfo.isCompleteView()) {
                EventReporter.report("PROMOTION-COMPENSATION-REWARD-PAY", AdEventHelper.buildParams(loadedAd.adInfo));
            }
        }
    }

    @Override
    public final void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
        // If any step throws, the later steps, including the reload, are skipped and nothing
        // propagates.
        try {
            com.meltanex.transequatorially.BaseAd.InteractionListener adShowListener = loadedAd.interactionListener;

            if (adShowListener != null) {
                adShowListener.onAdClose();
            }
            EventReporter.report("PROMOTION-TERMINATE-CLOSE-EXIT", AdEventHelper.buildParams(loadedAd.adInfo));
            AdInfo record = loadedAd.adInfo;

            AdEventHelper.reportShowDuration(System.currentTimeMillis() - showTime, record);
            // Reloads immediately, unlike the 500 ms delay used on the rewarded path.
            ReloadScheduler.schedule(0L, loadedAd.adInfo);
        } catch (Exception e) {
        }

    }
}
