package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import io.bidmachine.ads.networks.gam_dynamic.versions.GamVersionWrapperBase;

/** Stands in for the dynamic GAM adapter's v22 entry (not in the tree), which GamVersionResolver lists: GamVersionWrapperBase on this package's ads and helpers. */
public class GamVersionWrapper extends GamVersionWrapperBase {
    public GamVersionWrapper() {
        super(22, VersionBannerAd::new, VersionUtils::createAdRequest, VersionUtils::createInterstitialInfo,
                VersionUtils::createRewardedInfo, VersionUtils::toBMError, VersionFullScreenListener::new);
    }
}
