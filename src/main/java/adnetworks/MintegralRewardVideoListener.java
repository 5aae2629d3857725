/*
 * Turns Mintegral reward-video SDK callbacks into the mediation layer's listener and report calls.
 * A successful load builds an AdInfo from the request, wraps it with the SDK handler in an
 * AdHolder, and passes the holder to the callback. The show, click, complete and close callbacks
 * all go through that holder. A failed load hands over to the fallback chain when it has entries
 * and otherwise reports an error to the callback. The time stored on show is used on close to
 * measure exposure.
 */
package adnetworks;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

public final class MintegralRewardVideoListener implements RewardVideoListener {

    public final mediation.LoadOptions Zenvirio;
    public final MBRewardVideoHandler Freakpot_4;
    public final model.AdRequest Synenia;
    /**
     * Set only in onVideoLoadSuccess; the show-side callbacks read it after that.
     */
    public mediation.AdHolder Achakzai;
    /**
     * Wall-clock milliseconds of the last onAdShow, used by onAdClose.
     */
    public long Nordelin_5;

    public MintegralRewardVideoListener(
            model.AdRequest request, mediation.LoadOptions config, MBRewardVideoHandler handler) {
        this.Zenvirio = config;
        this.Freakpot_4 = handler;
        this.Synenia = request.clone();
    }

    @Override
    public final void onAdShow(MBridgeIds mBridgeIds) {
        this.Nordelin_5 = System.currentTimeMillis();
        if (this.Achakzai != null && this.Achakzai.listener != null)
            this.Achakzai.listener.onAdShow();
        if (this.Achakzai != null && this.Achakzai.adInfo != null) {
            // getCacheTime gives a string, which is parsed to a long here.
            this.Achakzai.adInfo.cacheTime = Long.parseLong(Achakzai.getCacheTime());
        }
        report.AdReportHelper.reportImpressionCount(Achakzai.adInfo);

    }

    @Override
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // Any exception thrown while handling the close is dropped, so the SDK callback returns
        // normally.
        try {
            if (Achakzai.listener != null) {
                Achakzai.listener.onRewardVerify(rewardInfo.isCompleteView(), 3000, rewardInfo.getRewardName());
                Achakzai.listener.onAdClose();
                // The same completion flag passed to onRewardVerify decides whether the reward-pay
                // report is sent.
                if (rewardInfo.isCompleteView()) {
                    report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY", report.AdReportHelper.buildParams(Achakzai.adInfo));
                }
                report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT", report.AdReportHelper.buildParams(Achakzai.adInfo));
            }
            // Exposure is close time minus show time; for example, shown at 10,000 ms and closed
            // at 25,000 ms gives 15,000.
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
        // The listener gets 0 as the code and the SDK's message as the text.
        if (this.Achakzai != null && this.Achakzai.listener != null)
            this.Achakzai.listener.onShowFailed(0, s);
    }

    @Override
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        // A null id is handled as a failed load. When Caprinic is set and not empty it takes precedence, and
        // Closable hears about the failure only when Caprinic is null or empty.
        if (mBridgeIds == null) {
            // A non-empty fallback chain takes precedence, and the callback hears about the
            // failure only when the chain is null or empty.
            if (this.Zenvirio.fallback != null && !this.Zenvirio.fallback.isEmpty()) {
                this.Zenvirio.fallback.next("mtg");
            } else if (this.Zenvirio.callback != null) {

                this.Zenvirio.callback.delegate.onError(-1, "fetch MTG ");
            }
            // Velrano turns off the report calls here and in the success path.
            if (!this.Zenvirio.enabled) {
                report.AdReportHelper.reportMalfunction(Synenia.slotId, "mtg", 60008, "");
            }
            return;
        }
        // The ids, price and grouping are copied from the request taken at construction.
        mediation.AdInfo record = new mediation.AdInfo(Synenia.slotId, this.Synenia.unitId);
        record.source = "mtg";
        record.sdkType = 3;
        record.dspName = "mtg";
        record.price = Synenia.floorPrice;
        record.priceType = Synenia.bidType;
        record.requestId = Freakpot_4.getRequestId();

        record.groupId = Synenia.group;
        record.mode = Synenia.strategy;
        // Chickadees and Obia hold the milliseconds elapsed since the request's Brileren and
        // Sickroom times, for example 1,500 if set 1.5 s ago.
        record.requestDuration = System.currentTimeMillis() - Synenia.requestTime;
        record.loadDuration = System.currentTimeMillis() - Synenia.loadStartTime;
        record.status = 0;
        record.networkPlacement = Synenia.placementId;
        record.adnUnitId = this.Synenia.unitId;
        // From this point the show, click and close callbacks can reach the ad's info and
        // listener.
        this.Achakzai = new mediation.AdHolder(Freakpot_4, record);

        report.AdReportHelper.reportContentFill(record);

        // Both durations are zeroed after the fill report, so reportLoaded and any later report
        // from this record carry 0.
        record.requestDuration = 0L;
        record.loadDuration = 0L;
        if (!this.Zenvirio.enabled) {
            report.AdReportHelper.reportLoaded(record);
        }

        if (this.Zenvirio.callback != null) {
            // The caller receives the holder, which carries the SDK handler together with the ad
            // info.
            this.Zenvirio.callback.delegate.onLoaded(this.Achakzai);
        }
    }

    @Override
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {

    }

    @Override
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
        String placementId = mBridgeIds.getPlacementId();
        // Failures are reported only while enabled is false, matching the success path.
        if (!this.Zenvirio.enabled)
            report.AdReportHelper.reportFailure(this.Synenia, "mtg", errorMsg);

        // Same hand-over rule as the null-id case in onVideoLoadSuccess, but the callback gets
        // 60008 and the SDK's message.
        if (this.Zenvirio.fallback != null && !this.Zenvirio.fallback.isEmpty()) {
            this.Zenvirio.fallback.next("mtg");
        } else if (this.Zenvirio.callback != null) {
            this.Zenvirio.callback.delegate.onError(60008, errorMsg);
        }
    }

    @Override
    public final void onEndcardShow(MBridgeIds mBridgeIds) {

    }
}
