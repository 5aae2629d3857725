package io.bidmachine.ads.networks.gam;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.utils.BMError;

/**
 * Stands in for the GAM adapter's network object (not in the tree) that GamBannerAdapter loads
 * through: it hands over the valid banner GamLoader has reserved for the network ad unit, with the
 * adapter's listener as the banner's show listener, or fails the load; whether the network reports
 * visibility itself is given at construction.
 */
public class GamNetwork {
    private final GamLoader loader;
    private final boolean visibilityManaged;

    public GamNetwork(GamLoader loader, boolean visibilityManaged) {
        this.loader = loader;
        this.visibilityManaged = visibilityManaged;
    }

    public boolean isVisibilityManaged() {
        return visibilityManaged;
    }

    void loadBanner(NetworkAdUnit networkAdUnit, GamNativeListener listener) {
        InternalGamAd ad = loader.getAd(networkAdUnit);
        if (ad instanceof GamBannerBase && ad.isValid()) {
            ad.setShowListener(listener);
            listener.onAdLoaded((GamBannerBase) ad);
        } else {
            listener.onAdLoadFailed(BMError.LoadFailed);
        }
    }
}
