package com.explorestack.protobuf.adcom;

/** Stands in for the adcom protocol's connection types (BidMachine's relocated generated classes are not in the tree). */
public enum ConnectionType {
    CONNECTION_TYPE_INVALID,
    CONNECTION_TYPE_ETHERNET,
    CONNECTION_TYPE_WIFI,
    CONNECTION_TYPE_CELLULAR_NETWORK_UNKNOWN,
    CONNECTION_TYPE_CELLULAR_NETWORK_2G,
    CONNECTION_TYPE_CELLULAR_NETWORK_3G,
    CONNECTION_TYPE_CELLULAR_NETWORK_4G,
    CONNECTION_TYPE_CELLULAR_NETWORK_5G
}
