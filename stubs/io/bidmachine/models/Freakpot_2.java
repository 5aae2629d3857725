package io.bidmachine.models;

/** Stands in for the BidMachine SDK core's device info of a request (the core is not in the tree). */
public class Freakpot_2 {
}
