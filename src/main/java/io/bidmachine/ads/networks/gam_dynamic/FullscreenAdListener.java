package io.bidmachine.ads.networks.gam_dynamic;

/**
 * Fixes the ad type to Unstrident_2 and declares no members.
 */
interface FullscreenAdListener extends Foussa_2<Unstrident_2>, Spermatophyte_2 {
}
