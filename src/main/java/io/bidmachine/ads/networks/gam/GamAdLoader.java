package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

import io.bidmachine.AdsFormat;

public abstract class GamAdLoader extends Foussa_2 {

    /**
     * Abstract, so only subclasses are instantiated; all three arguments pass unchanged to
     * Foussa_2.
     */
    public GamAdLoader(@NonNull GamLoader demandAdLoader, @NonNull AdsFormat adsFormat, @NonNull Gantlope_2 demandAdUnitData) {
        super(demandAdLoader, adsFormat, demandAdUnitData);
    }
}
