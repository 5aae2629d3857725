package io.bidmachine.protobuf;

/** Stands in for BidMachine's generated creative loading method enum (its protocol classes are not in the tree). */
public enum CreativeLoadingMethod {
    FullLoad,
    PartialLoad,
    Stream
}
