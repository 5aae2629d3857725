package Ralbetec;

import Atacameno.Floey_2;

import com.kwai.network.sdk.constant.KwaiError;

/**
 * Relays Kwai interstitial events to the callback in ad.Galidia. The callback is read again on
 * each event, so one set after construction is still reached.
 */
public final class KwaiInterstitialListener implements Philalethist.Nordelin_2 {
   public final Atacameno.Desalted_2 ad;
   public long showTimeMillis;
   public final Atacameno.Zenvirio_2 params;

   public KwaiInterstitialListener(Atacameno.Desalted_2 ad, Atacameno.Zenvirio_2 params) {
      this.ad = ad;
      this.params = params;
   }

   @Override
   public final void onAdClick() {
      Freakpot.Nordelin_2.Nordelin("PROMOTION-INTERACT-CLICK-TAP", Freakpot.Achakzai_2.Obdanex(this.ad.Nordelin_5));
      Atacameno.Desalted_2 current = this.ad;
      if (current != null) {
         com.meltanex.transequatorially.Synenia_2.Nordelin_2 callback = current.Galidia;
         if (callback != null) {
            callback.onAdVideoBarClick();
         }
      }

   }

   @Override
   public final void onAdClose() {
      Floey_2 info = this.ad.Nordelin_5;
      // If onAdShow never ran, showTimeMillis is still 0 and this value equals the current epoch
      // time.
      Freakpot.Achakzai_2.Achakzai(System.currentTimeMillis() - this.showTimeMillis, info);
      Atacameno.Desalted_2 current = this.ad;
      if (current != null) {
         com.meltanex.transequatorially.Synenia_2.Nordelin_2 callback = current.Galidia;
         if (callback != null) {
            // The reward is granted when the ad is closed.
            callback.Achakzai(true, 3000, "coin");
            // ad is final, so this is the same callback that was null-checked above.
            this.ad.Galidia.onAdClose();
            Freakpot.Nordelin_2.Nordelin("PROMOTION-COMPENSATION-REWARD-PAY", Freakpot.Achakzai_2.Obdanex(this.ad.Nordelin_5));
            Freakpot.Nordelin_2.Nordelin("PROMOTION-TERMINATE-CLOSE-EXIT", Freakpot.Achakzai_2.Obdanex(this.ad.Nordelin_5));
         }
      }

      // Runs whether or not a callback is set.
      Nordelin.Newsdealer_2.Achakzai(500L, this.ad.Nordelin_5);
   }

   @Override
   public final void onAdShow() {
      Freakpot.Achakzai_2.Chickadees(this.ad.Nordelin_5);
      // Read by onAdClose to measure how long the ad stayed on screen.
      this.showTimeMillis = System.currentTimeMillis();
      Atacameno.Desalted_2 current = this.ad;
      if (current != null) {
         com.meltanex.transequatorially.Synenia_2.Nordelin_2 callback = current.Galidia;
         if (callback != null) {
            callback.onAdShow();
         }
      }

   }

   // Called when the ad video has played to the end.
   @Override
   public final void Synenia() {
      Freakpot.Nordelin_2.Nordelin("PROMOTION-FINISH-COMPLETE-END", Freakpot.Achakzai_2.Obdanex(this.ad.Nordelin_5));
      Atacameno.Desalted_2 current = this.ad;
      if (current != null) {
         com.meltanex.transequatorially.Synenia_2.Nordelin_2 callback = current.Galidia;
         if (callback != null) {
            callback.onVideoComplete();
         }
      }

   }

   // Called when the ad fails.
   @Override
   public final void Achakzai(KwaiError error) {
      Atacameno.Desalted_2 current = this.ad;
      if (current != null) {
         com.meltanex.transequatorially.Synenia_2.Nordelin_2 callback = current.Galidia;
         if (callback != null) {
            callback.Nordelin(error.getCode(), error.getMsg());
         }
      }

      // The failure is reported with the load parameters even when no callback exists. error must
      // be non-null here.
      Atacameno.Zenvirio_2 request = this.params;
      Freakpot.Achakzai_2.Synenia(request.Closable, request.Nortetra, error.getCode(), error.getMsg());
   }
}
