/*
 * Shared numeric values, and the string keys for the GAM waterfall id, ad unit id and estimated
 * price.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;

class GamConstants {

    static final int VALUE_1 = 1;
    static final int VALUE_2 = 2;

    static final int VALUE_5 = 5;

    static final long VALUE_10000 = 10000L;

    @NonNull
    static final String WATERFALL_ID_KEY = "gam_waterfall_id";
    @NonNull
    static final String AD_UNIT_ID_KEY = "gam_ad_unit_id";
    @NonNull
    static final String ESTIMATED_PRICE_KEY = "gam_estimated_price";

    /**
     * ZERO_LONG_A and ZERO_LONG_B are separate constants that hold the same value, 0.
     */
    static final long ZERO_LONG_A = 0L;

    static final long ZERO_LONG_B = 0L;
}
