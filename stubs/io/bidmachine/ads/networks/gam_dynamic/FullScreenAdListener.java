package io.bidmachine.ads.networks.gam_dynamic;

/**
 * Stands in for the dynamic GAM adapter's fullscreen show listener as the v21 and v22 callbacks name
 * it (not in the tree): the show events and the dismissal, which Jackbird_2 reports as the finish.
 */
public interface FullScreenAdListener extends ShowListener {
    void onAdDismissed();
}
