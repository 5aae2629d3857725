package io.bidmachine;

/**
 * Stands in for the BidMachine SDK core's bootstrap (mangled Bootstraps_2; the core is not in the
 * tree): the time it ran in this process, which the app info reports as the SDK's install time.
 */
final class Bootstraps_2 {
    private static final long STARTED_AT = System.currentTimeMillis();

    static long Synenia() {
        return STARTED_AT;
    }
}
