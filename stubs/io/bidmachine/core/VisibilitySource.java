package io.bidmachine.core;

/** Stands in for the BidMachine SDK core's visibility source: who reports an ad's visibility. */
public enum VisibilitySource {
    BidMachine,
    Network,
    All
}
