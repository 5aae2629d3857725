package com.Free.Drama.common.Utils;

import android.content.res.Resources;

public class DensityUtils {
    /**
     * dp to whole pixels at the screen's density, rounded to nearest.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
