package io.bidmachine;

/** Stands in for the BidMachine SDK core's general request params (the core is not in the tree). */
public interface GeneralParams {
}
