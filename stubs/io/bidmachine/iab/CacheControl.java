package io.bidmachine.iab;

/** Stands in for the BidMachine IAB library's creative cache modes (not in the tree). */
public enum CacheControl {
    FullLoad,
    PartialLoad,
    Stream
}
