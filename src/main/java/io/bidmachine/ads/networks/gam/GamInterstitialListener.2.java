package io.bidmachine.ads.networks.gam;

/**
 * Joins both parent interfaces, with Escalin_2 bound to GamAdLoader; declares nothing itself.
 */
interface GamInterstitialListener extends Escalin_2<GamAdLoader>, Spermatophyte_2 {

}
