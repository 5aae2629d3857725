/*
 * Adds nothing to AbstractInternalAd; the constructor forwards all five arguments unchanged,
 * leaving onShow as the only method a concrete subclass must supply.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class AbstractRewardedAd extends AbstractInternalAd {
    public AbstractRewardedAd(@NonNull Rhomboid_2 requestParams, @NonNull TaskExecutor unifiedExecutor, @NonNull AdsFormat adsFormat, @NonNull Waterfall.Configuration.AdUnit adUnit, @NonNull InternalAdListener adListener) {
        super(requestParams, unifiedExecutor, adsFormat, adUnit, adListener);
    }
}
