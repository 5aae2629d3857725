package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.BMError;

/**
 * Stands in for the dynamic GAM adapter's per-version load listener (not in the tree; v23 names it
 * Wireway_2): the loaded ad with the price info read from it, or the failure.
 */
public interface InternalLoadListener {
    void onAdLoaded(Swure ad, EstimatedPriceResult info);

    void onAdLoadFailed(Swure ad, BMError error);
}
