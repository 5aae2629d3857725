/*
 * Subtype of AbstractInternalAd that adds no behavior: its constructor passes every argument
 * upward unchanged, so concrete subclasses still only implement onShow.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class AbstractInterstitialAd extends AbstractInternalAd {
    public AbstractInterstitialAd(@NonNull Rhomboid_2 requestParams, @NonNull TaskExecutor unifiedExecutor, @NonNull AdsFormat adsFormat, @NonNull Waterfall.Configuration.AdUnit adUnit, @NonNull InternalAdListener adListener) {
        super(requestParams, unifiedExecutor, adsFormat, adUnit, adListener);
    }
}
