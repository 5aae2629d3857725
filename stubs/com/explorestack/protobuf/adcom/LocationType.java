package com.explorestack.protobuf.adcom;

/** Stands in for the adcom protocol's location sources (BidMachine's relocated generated classes are not in the tree). */
public enum LocationType {
    LOCATION_TYPE_INVALID,
    LOCATION_TYPE_GPS,
    LOCATION_TYPE_IP
}
