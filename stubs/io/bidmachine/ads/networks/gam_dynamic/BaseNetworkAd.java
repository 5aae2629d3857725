package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.AdEventListener;
import io.bidmachine.protobuf.Waterfall;

/** Stands in for the v22 version ads' banner base (not in the tree): InternalBannerAd under the names that version calls. */
public abstract class BaseNetworkAd extends InternalBannerAd {
    protected BaseNetworkAd(Rhomboid_2 params, TaskExecutor executor, AdsFormat adsFormat,
                            Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener) {
        super(params, executor, adsFormat, adUnit, adListener);
    }

    protected AdEventListener getAdListener() {
        return getShowListener();
    }
}
