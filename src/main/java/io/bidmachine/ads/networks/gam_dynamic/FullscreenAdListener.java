/*
 * Combines load listening for Unstrident_2 ads with ad-event listening, and adds no members.
 */
package io.bidmachine.ads.networks.gam_dynamic;

interface FullscreenAdListener extends AdLoadListener<Unstrident_2>, io.bidmachine.ads.networks.gam.AdEventListener {
}
