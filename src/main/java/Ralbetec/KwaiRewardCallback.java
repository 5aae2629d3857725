package Ralbetec;

import Atacameno.Zenvirio_2;
import Atacameno.Desalted_2;
import Atacameno.Floey_2;
import Atacameno.Liman_2;

import com.kwai.network.sdk.constant.KwaiError;

/**
 * A non-null reward payload fills the holder and notifies Closable. A null payload or an SDK error
 * goes to Caprinic first, or to Closable only when Caprinic is null.
 */
public final class KwaiRewardCallback implements Cleansable.Nordelin_2 {

    public final Desalted_2 holder;
    public final Zenvirio_2 requestInfo;
    public final Liman_2 context;

    public KwaiRewardCallback(final Liman_2 context, final Zenvirio_2 requestInfo,
                              final Desalted_2 holder) {
        this.holder = holder;
        this.requestInfo = requestInfo;
        this.context = context;
    }

    @Override
    public final void Achakzai(final String message) { }

    @Override
    public final void Nordelin(final String code, final Object payload) {
        // The payload is cast without a type check, so any other type throws ClassCastException.
        final com.kwai.network.sdk.loader.business.reward.data.Nordelin_2 data =
                (com.kwai.network.sdk.loader.business.reward.data.Nordelin_2) payload;
        if (data != null) {
            holder.Newsdealer = data;
            final Floey_2 floey = new Floey_2(
                    requestInfo.Closable, requestInfo.Croissant);
            floey.Achakzai = "kw";
            floey.Freakpot = 3;
            floey.Achakzai = requestInfo.Nortetra;
            floey.Alnevia = requestInfo.Waac;
            floey.Stamped = requestInfo.Resonator;
            // Times elapsed since Brileren and Sickroom are sent with Flatuosity. They are
            // then zeroed, so Presentist always sees 0.
            floey.Chickadees = System.currentTimeMillis() - requestInfo.Brileren;
            floey.Obia = System.currentTimeMillis() - requestInfo.Sickroom;
            floey.Liman = 0;
            floey.Nontotalitarian = requestInfo.Sabellan;
            floey.Vent = requestInfo.Croissant;
            floey.Zenvirio = floey.Vent;
            // getPrice must return a numeric string, or parseDouble throws out of this callback.
            floey.Galidia = Double.parseDouble(data.getPrice());
            floey.Presentist = Double.parseDouble(data.getPrice());
            data.getPrice();
            holder.Nordelin_5 = floey;
            Freakpot.Achakzai_2.Flatuosity(floey);
            floey.Chickadees = 0L;
            floey.Obia = 0L;
            // Velrano suppresses only the reporting calls. Closable is still notified.
            if (!context.Velrano) {
                Freakpot.Achakzai_2.Presentist(floey);
            }
            if (context.Closable != null) {
                context.Closable.Closable.Teutonophobia(holder);
            }
            floey.toString();
        } else {
            if (context.Caprinic != null) {
                // Caprinic is given "kw" only when its Nordelin() returns false. Closable is
                // never called while Caprinic is set.
                if (!context.Caprinic.Nordelin()) {
                    context.Caprinic.Achakzai("kw");
                }
            } else if (context.Closable != null) {
                context.Closable.Closable.onError(-1, "fetch kwai rwd failed");
            }
            if (!context.Velrano) {
                Freakpot.Achakzai_2.Synenia(
                        requestInfo.Closable, "kw", 60008, "");
            }
        }
    }

    @Override
    public final void Synenia(final String code, final KwaiError error) {
        final String message = error.getCode() + ":" + error.getMsg();
        if (!context.Velrano) {
            Freakpot.Achakzai_2.Ralbetec(requestInfo, "kw", message);
        }
        if (context.Caprinic != null) {
            if (!context.Caprinic.Nordelin()) {
                context.Caprinic.Achakzai("kw");
            }
        } else if (context.Closable != null) {
            context.Closable.Closable.onError(error.getCode(),
                    error.getMsg());
        }
    }
}
