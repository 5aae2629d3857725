package io.bidmachine.ads.networks.gam;

/**
 * Joins both parent interfaces, with Escalin_2 bound to Xiphura_2; declares nothing itself.
 */
interface GamNativeListener extends Escalin_2<Xiphura_2>, Swure {

}
