package io.bidmachine.iab.vast;

/** Stands in for the BidMachine IAB library's VAST request (not in the tree): the loaded VAST creative a native ad's media carries. */
public class VastRequest {
}
