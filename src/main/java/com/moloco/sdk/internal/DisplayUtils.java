/*
 * Converts a dp value to pixels using the system display density, truncating any fraction toward
 * zero.
 */
package com.moloco.sdk.internal;

import android.content.res.Resources;

public final class DisplayUtils {
    
    /**
     * For example, 10 dp at density 2.625 gives 26.25, which the cast turns into 26.
     */
    public static final int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
    
    public DisplayUtils() {
        super();
    }
}
