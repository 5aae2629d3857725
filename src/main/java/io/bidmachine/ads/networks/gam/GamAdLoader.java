package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

import io.bidmachine.AdsFormat;

public abstract class GamAdLoader extends InternalGamAd {

    /**
     * Abstract, so only subclasses are instantiated; all three arguments pass unchanged to
     * InternalGamAd.
     */
    public GamAdLoader(@NonNull GamLoader demandAdLoader, @NonNull AdsFormat adsFormat, @NonNull GamUnitData demandAdUnitData) {
        super(demandAdLoader, adsFormat, demandAdUnitData);
    }
}
