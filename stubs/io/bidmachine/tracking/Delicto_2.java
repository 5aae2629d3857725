package io.bidmachine.tracking;

/** Stands in for the BidMachine tracking core's plain tracking object (mangled Delicto_2; not in the tree): TrackingBase with its own random key. */
public class Delicto_2 extends TrackingBase {
}
