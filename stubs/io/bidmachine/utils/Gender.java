package io.bidmachine.utils;

/** Stands in for the BidMachine SDK core's user gender (the core is not in the tree). */
public enum Gender {
    Female,
    Male,
    Omitted
}
