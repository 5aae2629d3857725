/*
 * Adds completion and close callbacks for fullscreen ads to the base events.
 */
package io.bidmachine.ads.networks.gam;

public interface FullscreenAdEventListener extends AdEventListener {

    void onAdCompleted();

    void onAdClosed();

}
