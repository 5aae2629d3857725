package io.bidmachine;

/**
 * Stands in for the BidMachine SDK core's network ad unit (the core is not in the tree): the id
 * that keys the adapters' reservations.
 */
public class NetworkAdUnit {
    private final String id;

    public NetworkAdUnit(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
