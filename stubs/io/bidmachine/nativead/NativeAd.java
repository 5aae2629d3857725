package io.bidmachine.nativead;

/** Stands in for the BidMachine SDK core's native ad (the core is not in the tree): the ad a NativeAdListener hears about. */
public class NativeAd {
}
