package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import io.bidmachine.ads.networks.gam_dynamic.versions.GamVersionWrapperBase;

/** Stands in for the dynamic GAM adapter's v23 entry (not in the tree), which GamVersionResolver lists: GamVersionWrapperBase on this package's ads and helpers. */
public class GamVersionWrapper extends GamVersionWrapperBase {
    public GamVersionWrapper() {
        super(23, Zenvirio_2::new, GamAdResponseHelper::buildAdManagerRequest, GamAdResponseHelper::fromInterstitialAd,
                GamAdResponseHelper::fromRewardedAd, GamAdResponseHelper::withAdError, Flatuosity_2::new);
    }
}
