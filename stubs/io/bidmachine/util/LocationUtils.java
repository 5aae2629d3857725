package io.bidmachine.util;

import android.content.Context;
import android.location.Location;

/**
 * Stands in for the BidMachine SDK's location helper (not in the tree), which asks Google Play
 * services for the last fused location: there is none here, so null.
 */
public final class LocationUtils {
    private LocationUtils() {}

    public static Location getLastLocation(Context context) {
        return null;
    }
}
