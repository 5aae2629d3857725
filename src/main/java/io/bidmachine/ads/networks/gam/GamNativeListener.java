package io.bidmachine.ads.networks.gam;

/**
 * Joins both parent interfaces, with Escalin_2 bound to GamBannerBase; declares nothing itself.
 */
interface GamNativeListener extends Escalin_2<GamBannerBase>, Swure {

}
