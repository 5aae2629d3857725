/*
 * Joins interstitial load callbacks and fullscreen show events in one listener type.
 */
package io.bidmachine.ads.networks.gam;

interface GamInterstitialListener
        extends GamAdLoadListener<GamInterstitialBase>,
        FullscreenAdEventListener {

}
