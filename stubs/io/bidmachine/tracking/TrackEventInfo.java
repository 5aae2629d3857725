package io.bidmachine.tracking;

/** Stands in for the BidMachine SDK core's tracked event info (the tracking core is not in the tree); no member is called. */
public class TrackEventInfo {
}
