package io.bidmachine;

/** Stands in for the BidMachine SDK core's ad types (the core is not in the tree) that tracked events carry. */
public enum AdsType {
    Banner,
    Interstitial,
    Rewarded,
    Native
}
