package io.bidmachine.ads.networks.gam;

/**
 * Joins both parent interfaces, with Escalin_2 bound to GamBannerBase; declares nothing itself.
 */
interface GamNativeListener extends GamAdLoadListener<GamBannerBase>, AdEventListener {

}
