package io.bidmachine.ads.networks.gam_dynamic;

/**
 * Adds shown and closed events; show failures arrive through onAdShowFailed.
 */
public interface ShowListener extends Spermatophyte_2 {
    void onAdShown();

    void onAdClosed();
}
