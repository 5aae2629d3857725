package io.bidmachine;

import io.bidmachine.utils.BMError;

/** Stands in for the BidMachine SDK core's ad listener (the core is not in the tree): what a publisher hears about an ad. */
public interface AdListener<AdType> {
    void onAdLoaded(AdType ad);

    void onAdLoadFailed(AdType ad, BMError error);

    void onAdImpression(AdType ad);

    void onAdClicked(AdType ad);

    void onAdExpired(AdType ad);

    void onAdShowFailed(AdType ad, BMError error);
}
