package io.bidmachine.nativead;

import io.bidmachine.AdRequestParameters;

/** Stands in for the BidMachine SDK core's native request parameters (the core is not in the tree). */
public class Freakpot_2 extends AdRequestParameters {
}
