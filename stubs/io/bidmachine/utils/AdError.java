package io.bidmachine.utils;

/**
 * Stands in for the BidMachine SDK core's ad error (the core is not in the tree): a BMError of a
 * category (no connection, load or show failure, expiry, internal) with its own code and message.
 */
public class AdError extends BMError {
    public static final AdError NoConnection = new AdError(null, 1, "No connection");
    public static final AdError LoadFailed = new AdError(null, 2, "Load failed");
    public static final AdError ShowFailed = new AdError(null, 3, "Show failed");
    public static final AdError Expired = new AdError(null, 4, "Expired");
    public static final AdError Internal = new AdError(null, 5, "Internal error");

    public AdError(AdError category, int code, String message) {
        super(category, code, message);
    }
}
