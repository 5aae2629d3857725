package com.explorestack.protobuf.adcom;

/** Stands in for the adcom protocol's connection status of a VPN or proxy (BidMachine's relocated generated classes are not in the tree). */
public enum ConnectionStatus {
    CONNECTION_STATUS_UNDEFINED,
    CONNECTION_STATUS_ENABLED,
    CONNECTION_STATUS_DISABLED
}
