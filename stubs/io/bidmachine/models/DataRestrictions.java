package io.bidmachine.models;

/** Stands in for the BidMachine SDK core's data restrictions (the core is not in the tree): whether geo and user info may be sent. */
public interface DataRestrictions {
    boolean canSendGeoInfo();

    boolean canSendUserInfo();
}
