package io.bidmachine.ads.networks.gam.versions.v22_0_0;

import io.bidmachine.ads.networks.gam.versions.VersionWrapperBase;

/** Stands in for the GAM adapter's v22 entry (not in the tree), which GamVersionRegistry lists: this package's ads on VersionWrapperBase. */
public class VersionWrapperImpl extends VersionWrapperBase {
    public VersionWrapperImpl() {
        super(22, GamInterstitialAd::new, GamRewardedAd::new, GamBannerAd::new);
    }
}
