package io.bidmachine.ads.networks.gam_dynamic;

/** Stands in for the dynamic GAM adapter's network params (mangled Rhomboid_2; not in the tree): the request agent the network was set up with. */
public class Rhomboid_2 {
    private final String requestAgent;

    public Rhomboid_2(String requestAgent) {
        this.requestAgent = requestAgent;
    }

    public String getRequestAgent() {
        return requestAgent;
    }
}
