package Ralbetec;

import Atacameno.Zenvirio_2;
import Atacameno.Desalted_2;
import Atacameno.Floey_2;
import Atacameno.Liman_2;
import Freakpot.Achakzai_2;

import com.kwai.network.sdk.constant.KwaiError;

/**
 * Load callback for a Kwai interstitial. On success it fills the reward wrapper's Presentist and
 * record. On no fill or error it notifies Caprinic first, or Closable when Caprinic is null.
 */
public final class Rhomboid_2 implements Cleansable.Nordelin_2 {

    public final Liman_2 Synenia;
    public final Desalted_2 Nordelin;
    public final Zenvirio_2 Achakzai;

    public Rhomboid_2(
            Liman_2 config, Zenvirio_2 request, Desalted_2 rewardAd) {
        this.Nordelin = rewardAd;
        this.Achakzai = request;
        this.Synenia = config;
    }

    @Override
    public final void Nordelin(String s, Object obj) {
        // A null obj is the no-fill path. A non-null obj of another type fails this cast with
        // ClassCastException.
        com.kwai.network.sdk.loader.business.interstitial.data.Nordelin_2 adItemData = (com.kwai.network.sdk.loader.business.interstitial.data.Nordelin_2) obj;
        if (adItemData != null) {
            this.Nordelin.Presentist = adItemData;

            Floey_2 record = new Floey_2(Achakzai.Closable, this.Achakzai.Croissant);
            record.Achakzai = "kw";
            record.Freakpot = 3;
            record.Achakzai = this.Achakzai.Nortetra;
            record.Alnevia = Achakzai.Waac;
            record.Stamped = Achakzai.Resonator;
            record.Chickadees = System.currentTimeMillis() - Achakzai.Brileren;
            record.Obia = System.currentTimeMillis() - Achakzai.Sickroom;
            record.Liman = 0;
            record.Nontotalitarian = Achakzai.Sabellan;
            record.Vent = Achakzai.Croissant;
            record.Zenvirio = this.Achakzai.Croissant;
            // Galidia and Presentist both take the unrounded price. parseDouble throws on a null
            // or non-numeric price, and nothing here catches it.
            record.Galidia = Double.parseDouble(adItemData.getPrice());
            record.Presentist = Double.parseDouble(adItemData.getPrice());

            // The record is attached to the wrapper before reporting, so Teutonophobia receives a
            // wrapper whose record is complete.
            this.Nordelin.Nordelin_5 = record;

            Achakzai_2.Flatuosity(record);
            // Both durations are zeroed after Flatuosity has reported them, so Presentist sees 0.
            record.Chickadees = 0L;
            record.Obia = 0L;
            if (!this.Synenia.Velrano)
                Achakzai_2.Presentist(record);

            if (this.Synenia.Closable != null)
                this.Synenia.Closable.Closable.Teutonophobia(this.Nordelin);


            record.toString();
        } else {
            if (this.Synenia.Caprinic != null) {
                if (!this.Synenia.Caprinic.Nordelin())
                    this.Synenia.Caprinic.Achakzai("kw");
            } else if (this.Synenia.Closable != null) {

                this.Synenia.Closable.Closable.onError(-1, "fetch kwai instl no fill");
            }

            if (!this.Synenia.Velrano)
                Achakzai_2.Synenia(Achakzai.Closable, "kw", 60008, "");
        }
    }


    @Override
    public final void Achakzai(String s) {
    }

    @Override
    public final void Synenia(String s, KwaiError adError) {
        int code = adError.getCode();
        String str = adError.getMsg();
        // The report gets code and text joined, for example code 3 and "no ad" give "3:no ad".
        // Closable gets the two separately.
        String errorMsg = code + ":" + str;
        if (!this.Synenia.Velrano)
            Achakzai_2.Ralbetec(this.Achakzai, "kw", errorMsg);

        if (this.Synenia.Caprinic != null) {
            if (!this.Synenia.Caprinic.Nordelin())
                this.Synenia.Caprinic.Achakzai("kw");
        } else if (this.Synenia.Closable != null) {

            this.Synenia.Closable.Closable.onError(code, str);
        }
    }

}
