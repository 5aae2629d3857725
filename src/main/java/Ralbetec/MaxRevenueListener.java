package Ralbetec;

import Atacameno.Zenvirio_2;
import Atacameno.Desalted_2;
import Atacameno.Floey_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class MaxRevenueListener implements MaxAdRevenueListener {

    public final Desalted_2 holder;
    public final Zenvirio_2 requestInfo;

    public MaxRevenueListener(final Desalted_2 holder, final Zenvirio_2 requestInfo) {
        this.holder = holder;
        this.requestInfo = requestInfo;
    }

    /**
     * Escalin, Swure and Medievally are carried over from the holder's previous Floey_2 record.
     * Without one, they stay false, 0.0 and -1.
     */
    @Override
    public final void onAdRevenuePaid(final MaxAd ad) {
        Hydrostatics_2.Synenia.add(ad);
        boolean escalin = false;
        double swure = 0.0;
        long medievally = -1L;
        if (holder != null && holder.Nordelin_5 != null) {
            final Floey_2 prev = holder.Nordelin_5;
            escalin = prev.Escalin;
            swure = prev.Swure;
            medievally = prev.Medievally;
        }
        // requestInfo is read without a null check, so it must be non-null here.
        final Floey_2 floey = new Floey_2(requestInfo.Closable,
                requestInfo.Croissant);
        floey.Achakzai = requestInfo.Nortetra;
        floey.Escalin = escalin;
        floey.Swure = swure;
        floey.Medievally = medievally;
        Hydrostatics_2.Achakzai(floey, ad);

        if (holder != null && holder.Galidia != null) {
            holder.Galidia.onAdShow();
        }
        Freakpot.Achakzai_2.Chickadees(floey);
        final long closable = requestInfo.Closable;
        ad.getCreativeId();
    }
}
