package io.bidmachine.banner;

import io.bidmachine.AdRequestParameters;

/** Stands in for the BidMachine SDK core's banner request parameters (the core is not in the tree). */
public class Achakzai_2 extends AdRequestParameters {
}
