package io.bidmachine.ads.networks.gam_dynamic;

import android.view.View;

import java.util.Map;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/**
 * Stands in for the dynamic GAM adapter's internal banner ad (not in the tree): its view, its
 * params, the custom params it was loaded with, and its shown and destroy steps.
 */
public abstract class InternalBannerAd extends Swure {
    /** The banner's own params: whether it reports its own callbacks over the network's. */
    public static final class Params {
        private final boolean overrideCallbacks;

        public Params(boolean overrideCallbacks) {
            this.overrideCallbacks = overrideCallbacks;
        }

        public boolean getOverrideCallbacks() {
            return overrideCallbacks;
        }
    }

    private final Params params;

    protected InternalBannerAd(Rhomboid_2 requestParams, TaskExecutor executor,
                               Waterfall.Configuration.AdUnit adUnit, InternalAdListener adListener, Params params) {
        super(requestParams, executor, AdsFormat.Banner, adUnit, adListener);
        this.params = params;
    }

    public abstract View getAdView();

    public Params getParams() {
        return params;
    }

    public Map<String, Object> getCustomParamsMap() {
        return new java.util.HashMap<>(getAdUnit().getCustomTargetingMap());
    }

    public void onAdShown() {
        getAdListener().onAdShown(this);
    }

    public void destroy() {
        Foussa(Nordelin_2.Destroyed);
    }
}
