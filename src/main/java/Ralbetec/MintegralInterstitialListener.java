package Ralbetec;

import Atacameno.Floey_2;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * ad stays null until onResourceLoadSuccess builds it. The click, close, reward and video-complete
 * handlers read this.ad directly, so they rely on a successful load coming first.
 */
public final class MintegralInterstitialListener implements NewInterstitialListener {
   public Atacameno.Desalted_2 ad;
   public final MBNewInterstitialHandler handler;
   public final Atacameno.Liman_2 request;
   public long showTimeMillis;
   public final Atacameno.Zenvirio_2 params;

   public MintegralInterstitialListener(Atacameno.Zenvirio_2 params, Atacameno.Liman_2 request, MBNewInterstitialHandler handler) {
      this.request = request;
      this.handler = handler;
      this.params = params.clone();
   }

   public final void onAdClicked(MBridgeIds ids) {
      com.meltanex.transequatorially.Synenia_2.Nordelin_2 callback = this.ad.Galidia;
      if (callback != null) {
         callback.onAdVideoBarClick();
      }

      Freakpot.Nordelin_2.Nordelin("PROMOTION-INTERACT-CLICK-TAP", Freakpot.Achakzai_2.Obdanex(this.ad.Nordelin_5));
      Floey_2 info = this.ad.Nordelin_5;
   }

   public final void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
      // The whole close path is guarded. Any exception, including one from a null ad, is
      // swallowed, and every step after the failing one is skipped.
      try {
         com.meltanex.transequatorially.Synenia_2.Nordelin_2 callback = this.ad.Galidia;
         if (callback != null) {
            callback.onAdClose();
         }

         Freakpot.Nordelin_2.Nordelin("PROMOTION-TERMINATE-CLOSE-EXIT", Freakpot.Achakzai_2.Obdanex(this.ad.Nordelin_5));
         Floey_2 info = this.ad.Nordelin_5;
         Freakpot.Achakzai_2.Achakzai(System.currentTimeMillis() - this.showTimeMillis, info);
         Nordelin.Newsdealer_2.Achakzai(0L, this.ad.Nordelin_5);
      } catch (Exception ignored) {
      }

   }

   public final void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo rewardInfo) {
      com.meltanex.transequatorially.Synenia_2.Nordelin_2 callback = this.ad.Galidia;
      if (callback != null) {
         // Completion is passed on with amount 0 and an empty name. The reward report is logged
         // only for a complete view.
         callback.Achakzai(rewardInfo.isCompleteView(), 0, "");
         if (rewardInfo.isCompleteView()) {
            Freakpot.Nordelin_2.Nordelin("PROMOTION-COMPENSATION-REWARD-PAY", Freakpot.Achakzai_2.Obdanex(this.ad.Nordelin_5));
         }
      }
   }

   public final void onAdShow(MBridgeIds ids) {
      this.showTimeMillis = System.currentTimeMillis();
      Atacameno.Desalted_2 current = this.ad;
      if (current != null) {
         com.meltanex.transequatorially.Synenia_2.Nordelin_2 callback = current.Galidia;
         if (callback != null) {
            callback.onAdShow();
         }
      }
      // The cache time is written into info before the show is reported, so that report carries
      // it.
      Floey_2 info = this.ad.Nordelin_5;
      if (info != null) {
         info.Norvonix = this.ad.getCacheTime();
      }
      Freakpot.Achakzai_2.Chickadees(this.ad.Nordelin_5);
   }

   public final void onEndcardShow(MBridgeIds ids) {
   }

   public final void onLoadCampaignSuccess(MBridgeIds ids) {
   }

   public final void onResourceLoadFail(MBridgeIds ids, String message) {
      ids.getPlacementId();

      // Velrano only suppresses this report. The fallback or error routing below still runs.
      if (!this.request.Velrano) {
         Freakpot.Achakzai_2.Ralbetec(this.params, "mtg", message);
      }

      Atacameno.Liman_2 loadRequest = this.request;
      // When a fallback exists, it takes the failure unless Nordelin() returns true, and the
      // load callback is not told. Otherwise the load callback gets error 60008.
      Synenia.Nordelin_2 fallback = loadRequest.Caprinic;
      if (fallback != null) {
         if (!fallback.Nordelin()) {
            this.request.Caprinic.Achakzai("mtg");
         }
      } else {
         Atacameno.Gantlope_2 loadCallback = loadRequest.Closable;
         if (loadCallback != null) {
            loadCallback.Closable.onError(60008, message);
         }
      }
   }

   public final void onResourceLoadSuccess(MBridgeIds ids) {
      // A null ids is treated as a failed load. It takes the same routing as onResourceLoadFail,
      // but with code -1.
      if (ids == null) {
         Atacameno.Liman_2 loadRequest = this.request;
         Synenia.Nordelin_2 fallback = loadRequest.Caprinic;
         if (fallback != null) {
            if (!fallback.Nordelin()) {
               this.request.Caprinic.Achakzai("mtg");
            }
         } else {
            Atacameno.Gantlope_2 loadCallback = loadRequest.Closable;
            if (loadCallback != null) {
               loadCallback.Closable.onError(-1, "fetch MTG reward ad failed");
            }
         }

         if (!this.request.Velrano) {
            Freakpot.Achakzai_2.Synenia(this.params.Closable, "mtg", 60008, "");
         }
      } else {
         long requestTime = this.params.Closable;
         String slotId = this.params.Tetragonalness;
         Floey_2 info = new Floey_2(requestTime, slotId);
         info.Achakzai = "mtg";
         info.Freakpot = 3;
         info.Newsdealer = "mtg";
         info.Galidia = this.params.Hydrating;
         info.Alnevia = this.params.Waac;
         info.Unwieldsome = this.handler.getRequestId();
         info.Stamped = this.params.Resonator;
         info.Nontotalitarian = this.params.Sabellan;
         // Elapsed milliseconds since the params timestamps. For example, a Brileren set
         // 1000 ms ago gives 1000. Both values are reset to 0 after Flatuosity, so only that
         // report sees them.
         info.Chickadees = System.currentTimeMillis() - this.params.Brileren;
         long now = System.currentTimeMillis();
         info.Obia = now - this.params.Sickroom;
         info.Liman = 0;
         info.Vent = this.params.Croissant;
         info.Zenvirio = this.params.Tetragonalness;
         // Each successful load replaces ad, and every later handler uses this new instance.
         this.ad = new Atacameno.Desalted_2(this.handler, info);
         Freakpot.Achakzai_2.Flatuosity(info);
         info.Chickadees = 0L;
         info.Obia = 0L;
         if (!this.request.Velrano) {
            Freakpot.Achakzai_2.Presentist(info);
         }
         Atacameno.Gantlope_2 loadCallback = this.request.Closable;
         if (loadCallback != null) {
            Atacameno.Desalted_2 loaded = this.ad;
            loadCallback.Closable.Teutonophobia(loaded);
         }
      }
   }

   public final void onShowFail(MBridgeIds ids, String message) {
      Atacameno.Desalted_2 current = this.ad;
      if (current != null) {
         com.meltanex.transequatorially.Synenia_2.Nordelin_2 callback = current.Galidia;
         if (callback != null) {
            // Show failures reach the callback with code 0, since no code comes with this event.
            callback.Nordelin(0, message);
         }
      }

      Atacameno.Zenvirio_2 loadParams = this.params;
      Freakpot.Achakzai_2.Synenia(loadParams.Closable, loadParams.Nortetra, 0, message);
   }

   public final void onVideoComplete(MBridgeIds ids) {
      com.meltanex.transequatorially.Synenia_2.Nordelin_2 callback = this.ad.Galidia;
      if (callback != null) {
         callback.onVideoComplete();
      }

      Freakpot.Nordelin_2.Nordelin("PROMOTION-FINISH-COMPLETE-END", Freakpot.Achakzai_2.Obdanex(this.ad.Nordelin_5));
   }
}
