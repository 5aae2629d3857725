package io.bidmachine.measurer;

/**
 * Stands in for BidMachine's OM SDK measurer of VAST video (the OM SDK is not in the tree): it
 * measures nothing; destroy ends its session.
 */
public class VastOMSDKAdMeasurer {
    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
