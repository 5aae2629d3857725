/*
 * Immutable pair of a waterfall estimated price and an ad response string, either of which may be
 * null.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.Nullable;

import io.bidmachine.protobuf.Waterfall;

public class EstimatedPriceResult {
    @Nullable
    private final Waterfall.Result.EstimatedPrice estimatedPrice;
    @Nullable
    private final String adResponse;

    /**
     * Neither argument is checked or copied; the getters return exactly what was passed in.
     */
    public EstimatedPriceResult(@Nullable Waterfall.Result.EstimatedPrice estimatedPrice, @Nullable String adResponse) {
        this.estimatedPrice = estimatedPrice;
        this.adResponse = adResponse;
    }

    @Nullable
    public Waterfall.Result.EstimatedPrice getEstimatedPrice() {
        return this.estimatedPrice;
    }

    @Nullable
    public String getAdResponse() {
        return this.adResponse;
    }
}
