package io.bidmachine;

import androidx.annotation.NonNull;

/** Stands in for the BidMachine SDK core's ad request parameters (the core is not in the tree): whether another request's parameters match. */
public class AdRequestParameters {
    public boolean isParametersMatched(@NonNull AdRequestParameters requestParameters) {
        return getClass() == requestParameters.getClass();
    }
}
