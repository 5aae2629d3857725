package io.bidmachine.nativead;

/** Stands in for the BidMachine SDK core's native ad a native adapter hands back on load (the core is not in the tree). */
public class Plaisance {
}
