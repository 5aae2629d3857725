package io.bidmachine.iab;

/** Stands in for the BidMachine IAB library's creative cache control (the library is not in the tree): load fully, partly or stream. */
public enum CacheControl {
    FullLoad,
    PartialLoad,
    Stream
}
