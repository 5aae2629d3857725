package io.bidmachine;

import androidx.annotation.NonNull;

/** Stands in for the BidMachine SDK core's ad request parameters (the core is not in the tree): its placement config, whether a placement fits it and whether another request's parameters match. */
public class AdRequestParameters {
    private final AdPlacementConfig placementConfig;

    public AdRequestParameters() {
        this(null);
    }

    public AdRequestParameters(AdPlacementConfig placementConfig) {
        this.placementConfig = placementConfig;
    }

    /** Whether a placement of the ad response fits this request; any placement fits the base. */
    public boolean isPlacementObjectValid(@NonNull com.explorestack.protobuf.adcom.Placement object) throws Throwable {
        return true;
    }

    public boolean isParametersMatched(@NonNull AdRequestParameters requestParameters) {
        return getClass() == requestParameters.getClass();
    }
}
