package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import io.bidmachine.ads.networks.gam_dynamic.versions.GamVersionWrapperBase;

/** Stands in for the dynamic GAM adapter's v21 entry (not in the tree), which GamVersionResolver lists: GamVersionWrapperBase on this package's ads and helpers. */
public class GamVersionWrapper extends GamVersionWrapperBase {
    public GamVersionWrapper() {
        super(21, VersionBannerAd::new, AdHelper::buildRequest, AdHelper::getInterstitialPriceInfo,
                AdHelper::getRewardedPriceInfo, AdHelper::toBMError, VersionFullScreenCallback::new);
    }
}
