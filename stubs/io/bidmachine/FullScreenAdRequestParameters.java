package io.bidmachine;

/** Stands in for the BidMachine SDK core's fullscreen request parameters (the core is not in the tree). */
public class FullScreenAdRequestParameters extends AdRequestParameters {
}
