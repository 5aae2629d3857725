package Ralbetec;

import Atacameno.Zenvirio_2;
import Atacameno.Desalted_2;
import Atacameno.Floey_2;
import Freakpot.Achakzai_2;
import Nordelin.Newsdealer_2;

import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

/**
 * Listener for an MBridge bidding reward video. It carries the BidResponsed whose price goes into
 * the record, and it reports only to the single Synenia listener.
 */
public final class Nordelin_2 implements RewardVideoListener {

    public final com.meltanex.transequatorially.Synenia_2.Achakzai_2 Synenia;
    public final Zenvirio_2 Freakpot_4;
    public final MBBidRewardVideoHandler Ralbetec;
    public final String Atacameno;
    public final BidResponsed Flatuosity;
    public final boolean Zenvirio;
    public Desalted_2 Achakzai;
    public long Nordelin_5;

    public Nordelin_2(
            Eventlessly eventlessly, Zenvirio_2 request,
            MBBidRewardVideoHandler handler, BidResponsed bidResponse) {
        this.Synenia = eventlessly;
        // This final field is always true, so every report branch guarded by !Zenvirio in
        // this class is skipped.
        this.Zenvirio = true;
        this.Freakpot_4 = request;
        this.Ralbetec = handler;
        // This value is fixed at construction and copied into record.Ralbetec on every load.
        this.Atacameno = "";
        this.Flatuosity = bidResponse;
    }

    public final void onAdShow(MBridgeIds mBridgeIds) {
        // Show time in epoch milliseconds, used by onAdClose to compute the time on screen.
        this.Nordelin_5 = System.currentTimeMillis();
        if (this.Achakzai != null && this.Achakzai.Galidia != null)
            this.Achakzai.Galidia.onAdShow();
        if (this.Achakzai != null && this.Achakzai.Nordelin_5 != null) {
            this.Achakzai.Nordelin_5.Norvonix = Achakzai.getCacheTime();
        }
        Achakzai_2.Chickadees(Achakzai.Nordelin_5);

    }

    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // Any exception thrown while reporting the close is swallowed, so this callback always
        // returns normally.
        try {
            if (Achakzai.Galidia != null) {
                Achakzai.Galidia.Achakzai(rewardInfo.isCompleteView(), 3000, rewardInfo.getRewardName());
                Achakzai.Galidia.onAdClose();

                // The reward event is reported only for a completed view. The close event is
                // reported either way.
                if (rewardInfo.isCompleteView()) {
                    Freakpot.Nordelin_2.Nordelin("PROMOTION-COMPENSATION-REWARD-PAY", Achakzai_2.Obdanex(Achakzai.Nordelin_5));
                }
                Freakpot.Nordelin_2.Nordelin("PROMOTION-TERMINATE-CLOSE-EXIT", Achakzai_2.Obdanex(Achakzai.Nordelin_5));

            }
            // Time on screen, for example shown at 2,000 and closed at 17,000 gives 15,000 ms.
            Achakzai_2.Achakzai(System.currentTimeMillis() - Nordelin_5, Achakzai.Nordelin_5);
            Newsdealer_2.Achakzai(0L, Achakzai.Nordelin_5);
        } catch (Exception e) {
        }

    }

    @Override
    public final void onVideoComplete(MBridgeIds mBridgeIds) {
        if (this.Achakzai != null && this.Achakzai.Galidia != null)
            this.Achakzai.Galidia.onVideoComplete();
        Freakpot.Nordelin_2.Nordelin("PROMOTION-FINISH-COMPLETE-END", Achakzai_2.Obdanex(Achakzai.Nordelin_5));

    }

    @Override
    public final void onVideoAdClicked(MBridgeIds mBridgeIds) {
        if (this.Achakzai != null && this.Achakzai.Galidia != null)
            this.Achakzai.Galidia.onAdVideoBarClick();
        Freakpot.Nordelin_2.Nordelin("PROMOTION-INTERACT-CLICK-TAP", Achakzai_2.Obdanex(Achakzai.Nordelin_5));

        Floey_2 record = Achakzai.Nordelin_5;

    }

    @Override
    public final void onShowFail(MBridgeIds mBridgeIds, String s) {
        if (this.Achakzai != null && this.Achakzai.Galidia != null)
            this.Achakzai.Galidia.Nordelin(0, s);
    }

    @Override
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        // A null id is handled as a failed load and the listener gets code -1.
        if (mBridgeIds == null) {
            if (this.Synenia != null) {
                this.Synenia.onError(-1, "fetch MTG BID reward ad failed");
            }
            if (!this.Zenvirio) {
                Achakzai_2.Synenia(Freakpot_4.Closable, "mtg", 60008, "");
            }
            return;
        }

        Floey_2 record = new Floey_2(this.Freakpot_4.Closable, this.Freakpot_4.Tetragonalness);
        record.Achakzai = "mtg";
        record.Freakpot = 3;
        record.Newsdealer = "mtg";
        record.Ralbetec = this.Atacameno;
        try {
            // The price is parsed twice. Presentist keeps full precision and Galidia is rounded to
            // two decimals, for example "1.2345" gives 1.2345 and 1.23.
            Double bidPrice = Double.parseDouble(Flatuosity.getPrice());
            record.Presentist = bidPrice;
            // String.format may write a decimal comma under some locales. Replacing it with a
            // point lets parseDouble read the result.
            String str = String.format("%.2f", Float.parseFloat(Flatuosity.getPrice())).replace(",", ".");
            record.Galidia = Double.parseDouble(str);
        } catch (Exception e) {
        }
        record.Alnevia = Freakpot_4.Waac;
        record.Unwieldsome = Ralbetec.getRequestId();
        record.Stamped = Freakpot_4.Resonator;
        record.Nontotalitarian = Freakpot_4.Sabellan;
        // Milliseconds elapsed since the request's Brileren and Sickroom times. Both are
        // zeroed right after Flatuosity has reported them.
        record.Chickadees = System.currentTimeMillis() - Freakpot_4.Brileren;
        record.Obia = System.currentTimeMillis() - Freakpot_4.Sickroom;
        record.Liman = 0;
        record.Vent = Freakpot_4.Croissant;
        record.Zenvirio = this.Freakpot_4.Tetragonalness;
        // The wrapper gets both the handler and the bid response, so showing the ad can use the
        // bid.
        this.Achakzai = new Desalted_2(this.Ralbetec, this.Flatuosity, record);
        Achakzai_2.Flatuosity(record);
        record.Chickadees = 0L;
        record.Obia = 0L;
        if (!this.Zenvirio) {
            Achakzai_2.Presentist(record);
        }

        if (this.Synenia != null) {
            this.Synenia.Teutonophobia(Achakzai);
        }
    }

    @Override
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {

    }

    @Override
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
        String placementId = mBridgeIds.getPlacementId();
        if (!this.Zenvirio) {
            Achakzai_2.Ralbetec(this.Freakpot_4, "mtg", errorMsg);
        }

        if (this.Synenia != null) {
            // The listener always gets code -1 here, whatever the SDK reported.
            this.Synenia.onError(-1, errorMsg);
        }
    }

    @Override
    public final void onEndcardShow(MBridgeIds mBridgeIds) {

    }
}
