/*
 * Adds shown and closed callbacks to the AdEventListener contract.
 */
package io.bidmachine.ads.networks.gam_dynamic;

public interface ShowListener extends io.bidmachine.ads.networks.gam.AdEventListener {
    void onAdShown();

    void onAdClosed();
}
