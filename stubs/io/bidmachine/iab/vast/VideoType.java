package io.bidmachine.iab.vast;

/** Stands in for the BidMachine IAB library's VAST video kinds (not in the tree). */
public enum VideoType {
    NonRewarded,
    Rewarded
}
