package io.bidmachine.ads.networks.gam_dynamic;

/** Stands in for the dynamic GAM adapter's banner load listener (not in the tree): what GamNetwork.loadBanner answers, and the events of the banner it hands over. */
public interface BannerAdLoadListener extends AdLoadListener<InternalBannerAd>, io.bidmachine.ads.networks.gam.AdEventListener {
}
