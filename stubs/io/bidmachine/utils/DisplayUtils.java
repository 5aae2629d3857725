package io.bidmachine.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stands in for the BidMachine SDK's display helper (not in the tree): the metrics of the
 * context's resources.
 */
public final class DisplayUtils {
    private DisplayUtils() {}

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
