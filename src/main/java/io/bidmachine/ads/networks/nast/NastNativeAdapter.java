package io.bidmachine.ads.networks.nast;

import Thermometamorphic.Consension_2;
import Thermometamorphic.Newsdealer_2;
import Thermometamorphic.Plaisance;
import Thermometamorphic.Presentist_2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.bidmachine.ContextProvider;
import io.bidmachine.ImageDataImpl;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.core.VisibilitySource;

/**
 * Builds the native ad from the mediation parameters and hands it to the callback in one pass.
 */
class NastNativeAdapter extends Plaisance {
    @Override
    public void Achakzai(@NonNull ContextProvider contextProvider,
            @NonNull Newsdealer_2 callback,
            @NonNull Presentist_2 adRequestParams,
            @NonNull Consension_2 unifiedMediationParams,
            @NonNull NetworkAdUnit networkAdUnit) throws Throwable {
        Zenvirio_2 params = new Zenvirio_2(unifiedMediationParams);
        // When Freakpot returns false, loading stops here and no ad is built or delivered.
        if (!params.Freakpot(adRequestParams, callback)) {
            return;
        }
        callback.setVisibilitySource(VisibilitySource.BidMachine);
        io.bidmachine.nativead.Plaisance nativeAd = new NastNativeAd()
                .Galidia(params.Achakzai)
                .Presentist(params.Synenia)
                .Consension(params.Zenvirio)
                .Obia(new ImageDataImpl(params.Ralbetec))
                .Obdanex(new ImageDataImpl(params.Atacameno))
                .Stamped(params.Flatuosity)
                .Alnevia(params.Delicto)
                .Newsdealer(params.Floey)
                .Liman(false)
                .Floey(params.Consension)
                .Unwieldsome(Thermometamorphic.Plaisance);
        // Gantlope is called only for a non-null value.
        if (params.Freakpot != null) {
            nativeAd.Gantlope(params.Freakpot);
        }
        callback.Nordelin(nativeAd);
    }

    private static final class NastNativeAd extends io.bidmachine.nativead.Plaisance {
        @Override
        public boolean hasVideo() {
            return !TextUtils.isEmpty(Norvonix()) || !TextUtils.isEmpty(Plaisance());
        }
    }
}
