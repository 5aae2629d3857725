package Ralbetec;

import Atacameno.Zenvirio_2;
import Atacameno.Desalted_2;
import Atacameno.Floey_2;
import Freakpot.Achakzai_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Revenue callback from MAX. On a paid revenue event it fires the wrapper's onAdShow and reports
 * the record through Achakzai_2.Chickadees, the same steps the MBridge listeners take on display.
 */
public final class Pelralia_2 implements MaxAdRevenueListener {

    public final Desalted_2 Closable;
    public final Zenvirio_2 Caprinic;

    public Pelralia_2(Desalted_2 rewardAd, Zenvirio_2 request) {
        this.Closable = rewardAd;
        this.Caprinic = request;
    }


    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        Floey_2 record = Closable.Nordelin_5;
        boolean flag = Hydrostatics_2.Nordelin_5;
        if (Closable.Galidia != null) {
            Closable.Galidia.onAdShow();
        }
        Achakzai_2.Chickadees(Closable.Nordelin_5);
        long amt = Caprinic.Closable;
        String adsId = Caprinic.Croissant;
    }
}
