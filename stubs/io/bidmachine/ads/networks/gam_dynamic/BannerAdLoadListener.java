package io.bidmachine.ads.networks.gam_dynamic;

/** Stands in for the dynamic GAM adapter's banner load listener (not in the tree): what GamNetwork.loadBanner answers. */
public interface BannerAdLoadListener extends AdLoadListener<InternalBannerAd> {
}
