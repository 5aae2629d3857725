/*
 * Turns one MBridge bid reward-video load into an AdHolder. On video load success it builds an
 * AdInfo from the request and the bid, wraps the handler, bid and record in a new holder stored in
 * Achakzai, and passes it to the load callback. Show, click, completion and close events then
 * forward to that holder's listener and send report events built from its record. The show time
 * saved in onAdShow is what onAdClose subtracts to report exposure. Several event handlers read
 * the holder without a null check, so they rely on a successful load having set it.
 */
package adnetworks;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

/**
 * Listener for an MBridge bidding reward video. It carries the BidResponsed whose price goes into
 * the record, and it reports only to the single Synenia listener.
 */
public final class MintegralBidRewardVideoListener implements RewardVideoListener {

    public final com.ads.core.CachedAd.LoadCallback Synenia;
    public final model.AdRequest Freakpot_4;
    public final MBBidRewardVideoHandler Ralbetec;
    public final String Atacameno;
    public final BidResponsed Flatuosity;
    public final boolean Zenvirio;
    public mediation.AdHolder Achakzai;
    public long Nordelin_5;

    public MintegralBidRewardVideoListener(
            com.ads.core.CachedAd.LoadCallback eventlessly, model.AdRequest request,
            MBBidRewardVideoHandler handler, BidResponsed bidResponse) {
        this.Synenia = eventlessly;
        // This final field is always true, so every report branch guarded by !Zenvirio in
        // this class is skipped.
        this.Zenvirio = true;
        this.Freakpot_4 = request;
        this.Ralbetec = handler;
        // This value is fixed at construction and copied into record.extra on every load.
        this.Atacameno = "";
        this.Flatuosity = bidResponse;
    }

    /**
     * Saves the show time for onAdClose and copies the holder's cache time, parsed with
     * Long.parseLong, into its record.
     */
    public final void onAdShow(MBridgeIds mBridgeIds) {
        this.Nordelin_5 = System.currentTimeMillis();
        if (this.Achakzai != null && this.Achakzai.listener != null)
            this.Achakzai.listener.onAdShow();
        if (this.Achakzai != null && this.Achakzai.adInfo != null) {
            this.Achakzai.adInfo.cacheTime = Long.parseLong(Achakzai.getCacheTime());
        }
        report.AdReportHelper.reportImpressionCount(Achakzai.adInfo);

    }

    /**
     * On close, the reward verdict goes to the listener before onAdClose, with a fixed amount of
     * 3000. The reward-pay event is sent only for a complete view, followed by the close event.
     * Exposure is the current time minus the show time; for example, shown at 10000 and closed at
     * 25000 gives 15000. preloadSlots is then called with 0 for the holder's record. Exceptions
     * are swallowed, so a failure here does not propagate to the SDK.
     */
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        try {
            if (Achakzai.listener != null) {
                Achakzai.listener.onRewardVerify(rewardInfo.isCompleteView(), 3000, rewardInfo.getRewardName());
                Achakzai.listener.onAdClose();

                if (rewardInfo.isCompleteView()) {
                    report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY", report.AdReportHelper.buildParams(Achakzai.adInfo));
                }
                report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", report.AdReportHelper.buildParams(Achakzai.adInfo));

            }
            // Exposure is reported even when the holder has no listener.
            report.AdReportHelper.reportExposure(System.currentTimeMillis() - Nordelin_5, Achakzai.adInfo);
            adload.AdLoader.preloadSlots(0L, Achakzai.adInfo);
        } catch (Exception e) {
        }

    }

    @Override
    public final void onVideoComplete(MBridgeIds mBridgeIds) {
        if (this.Achakzai != null && this.Achakzai.listener != null)
            this.Achakzai.listener.onVideoComplete();
        report.ReportSender.send("PROMOTION-FINISH-COMPLETE-END", report.AdReportHelper.buildParams(Achakzai.adInfo));

    }

    @Override
    public final void onVideoAdClicked(MBridgeIds mBridgeIds) {
        if (this.Achakzai != null && this.Achakzai.listener != null)
            this.Achakzai.listener.onAdVideoBarClick();
        report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", report.AdReportHelper.buildParams(Achakzai.adInfo));

        mediation.AdInfo record = Achakzai.adInfo;

    }

    @Override
    public final void onShowFail(MBridgeIds mBridgeIds, String s) {
        if (this.Achakzai != null && this.Achakzai.listener != null)
            this.Achakzai.listener.onShowFailed(0, s);
    }

    /**
     * A null id object is handled as a failed load: the callback gets -1 and no holder is created.
     */
    @Override
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        if (mBridgeIds == null) {
            if (this.Synenia != null) {
                this.Synenia.onError(-1, "fetch MTG BID reward ad failed");
            }
            if (!this.Zenvirio) {
                report.AdReportHelper.reportMalfunction(Freakpot_4.slotId, "mtg", 60008, "");
            }
            return;
        }

        mediation.AdInfo record = new mediation.AdInfo(this.Freakpot_4.slotId, this.Freakpot_4.unitId);
        record.source = "mtg";
        record.sdkType = 3;
        record.dspName = "mtg";
        record.extra = this.Atacameno;
        try {
            // bidPrice keeps the full parsed price, while price is rounded to two decimals through
            // String.format. The comma swap covers locales whose decimal separator is a comma.
            // Example: "1.23456" gives a price of 1.23, even where the locale would format it as
            // "1,23". A price that fails to parse leaves both fields unchanged, and the load still
            // proceeds.
            Double bidPrice = Double.parseDouble(Flatuosity.getPrice());
            record.bidPrice = bidPrice;
            String str = String.format("%.2f", Float.parseFloat(Flatuosity.getPrice())).replace(",", ".");
            record.price = Double.parseDouble(str);
        } catch (Exception e) {
        }
        record.priceType = Freakpot_4.bidType;
        record.requestId = Ralbetec.getRequestId();
        record.groupId = Freakpot_4.group;
        record.mode = Freakpot_4.strategy;
        // Milliseconds elapsed since the request's Brileren and Sickroom times. Both are
        // zeroed right after Flatuosity has reported them.
        record.requestDuration = System.currentTimeMillis() - Freakpot_4.requestTime;
        record.loadDuration = System.currentTimeMillis() - Freakpot_4.loadStartTime;
        record.status = 0;
        record.networkPlacement = Freakpot_4.placementId;
        record.adnUnitId = this.Freakpot_4.unitId;
        // The holder is created only here, and the show-side handlers later read it.
        this.Achakzai = new mediation.AdHolder(this.Ralbetec, this.Flatuosity, record);
        report.AdReportHelper.reportContentFill(record);
        // Durations are zeroed once the fill report has used them.
        record.requestDuration = 0L;
        record.loadDuration = 0L;
        if (!this.Zenvirio) {
            report.AdReportHelper.reportLoaded(record);
        }

        if (this.Synenia != null) {
            this.Synenia.onLoaded(Achakzai);
        }
    }

    @Override
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {

    }

    @Override
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
        String placementId = mBridgeIds.getPlacementId();
        if (!this.Zenvirio) {
            report.AdReportHelper.reportFailure(this.Freakpot_4, "mtg", errorMsg);
        }

        if (this.Synenia != null) {
            // The callback gets -1 with the SDK's message, not an SDK error code.
            this.Synenia.onError(-1, errorMsg);
        }
    }

    @Override
    public final void onEndcardShow(MBridgeIds mBridgeIds) {

    }
}
