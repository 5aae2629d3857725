package Ralbetec;

import Atacameno.Zenvirio_2;
import Atacameno.Desalted_2;
import Atacameno.Floey_2;
import Atacameno.Liman_2;
import Freakpot.Achakzai_2;
import Nordelin.Newsdealer_2;

import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

/**
 * Listener for one MBridge reward video load. The wrapper built on load success is kept in
 * Achakzai and used by every later playback callback.
 */
public final class Presentist_2 implements RewardVideoListener {

    public final Liman_2 Zenvirio;
    public final MBRewardVideoHandler Freakpot_4;
    public final Zenvirio_2 Synenia;
    public Desalted_2 Achakzai;
    public long Nordelin_5;

    public Presentist_2(
            Zenvirio_2 request, Liman_2 config, MBRewardVideoHandler handler) {
        this.Zenvirio = config;
        this.Freakpot_4 = handler;
        // The request is cloned, so later changes to the caller's object do not change the timings
        // and ids copied into the record on load.
        this.Synenia = request.clone();
    }

    @Override
    public final void onAdShow(MBridgeIds mBridgeIds) {
        // Show time in epoch milliseconds. onAdClose subtracts it from the close time to get how
        // long the ad was on screen.
        this.Nordelin_5 = System.currentTimeMillis();
        if (this.Achakzai != null && this.Achakzai.Galidia != null)
            this.Achakzai.Galidia.onAdShow();
        if (this.Achakzai != null && this.Achakzai.Nordelin_5 != null) {
            // The record takes the wrapper's cache time at the moment the ad is displayed.
            this.Achakzai.Nordelin_5.Norvonix = Achakzai.getCacheTime();
        }
        Achakzai_2.Chickadees(Achakzai.Nordelin_5);

    }

    @Override
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // Any exception thrown while reporting the close is swallowed, so this callback always
        // returns normally to the SDK.
        try {
            if (Achakzai.Galidia != null) {
                Achakzai.Galidia.Achakzai(rewardInfo.isCompleteView(), 3000, rewardInfo.getRewardName());
                Achakzai.Galidia.onAdClose();
                // The reward event is reported only for a completed view. The close event below is
                // reported either way.
                if (rewardInfo.isCompleteView()) {
                    Freakpot.Nordelin_2.Nordelin("PROMOTION-COMPENSATION-REWARD-PAY", Achakzai_2.Obdanex(Achakzai.Nordelin_5));
                }
                Freakpot.Nordelin_2.Nordelin("PROMOTION-TERMINATE-CLOSE-EXIT", Achakzai_2.Obdanex(Achakzai.Nordelin_5));
            }
            // Time on screen, for example shown at 1,000 and closed at 31,000 gives 30,000 ms.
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
        // A null id is handled as a failed load. When Caprinic is set it takes precedence, and
        // Closable hears about the failure only when Caprinic is null.
        if (mBridgeIds == null) {
            if (this.Zenvirio.Caprinic != null) {
                if (!this.Zenvirio.Caprinic.Nordelin())
                    this.Zenvirio.Caprinic.Achakzai("mtg");
            } else if (this.Zenvirio.Closable != null) {

                this.Zenvirio.Closable.Closable.onError(-1, "fetch MTG ");
            }
            // Velrano turns off the report calls here and in the success path.
            if (!this.Zenvirio.Velrano) {
                Achakzai_2.Synenia(Synenia.Closable, "mtg", 60008, "");
            }
            return;
        }
        Floey_2 record = new Floey_2(Synenia.Closable, this.Synenia.Tetragonalness);
        record.Achakzai = "mtg";
        record.Freakpot = 3;
        record.Newsdealer = "mtg";
        record.Galidia = Synenia.Hydrating;
        record.Alnevia = Synenia.Waac;
        record.Unwieldsome = Freakpot_4.getRequestId();

        record.Stamped = Synenia.Resonator;
        record.Nontotalitarian = Synenia.Sabellan;
        // Chickadees and Obia hold the milliseconds elapsed since the request's Brileren and
        // Sickroom times, for example 1,500 if set 1.5 s ago.
        record.Chickadees = System.currentTimeMillis() - Synenia.Brileren;
        record.Obia = System.currentTimeMillis() - Synenia.Sickroom;
        record.Liman = 0;
        record.Vent = Synenia.Croissant;
        record.Zenvirio = this.Synenia.Tetragonalness;
        this.Achakzai = new Desalted_2(Freakpot_4, record);

        Achakzai_2.Flatuosity(record);

        // Both durations are zeroed after Flatuosity has reported them, so Presentist and later
        // reports on this same record see 0.
        record.Chickadees = 0L;
        record.Obia = 0L;
        if (!this.Zenvirio.Velrano) {
            Achakzai_2.Presentist(record);
        }

        // Closable is notified last, once the wrapper and its record are complete.
        if (this.Zenvirio.Closable != null) {
            this.Zenvirio.Closable.Closable.Teutonophobia(this.Achakzai);
        }
    }

    @Override
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {

    }

    @Override
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
        String placementId = mBridgeIds.getPlacementId();
        if (!this.Zenvirio.Velrano)
            Achakzai_2.Ralbetec(this.Synenia, "mtg", errorMsg);

        // This uses the same precedence as the null-id path, but Closable gets code 60008 with the
        // SDK message.
        if (this.Zenvirio.Caprinic != null) {
            if (!this.Zenvirio.Caprinic.Nordelin())
                this.Zenvirio.Caprinic.Achakzai("mtg");
        } else if (this.Zenvirio.Closable != null) {
            this.Zenvirio.Closable.Closable.onError(60008, errorMsg);
        }
    }

    @Override
    public final void onEndcardShow(MBridgeIds mBridgeIds) {

    }
}
