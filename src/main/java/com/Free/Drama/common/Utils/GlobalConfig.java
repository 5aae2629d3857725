package com.Free.Drama.common.Utils;

/**
 * App-wide state. While isReviewMode (store review) is true the home screen adds no launcher
 * shortcuts and does not check notifications, and screens show neutral content, e.g. the
 * withdrawal result's first channel icon whatever the region.
 */
public class GlobalConfig {
    public static boolean isReviewMode = false;
    /** Shows the withdraw screen's extra layout; nothing turns it on. */
    public static boolean SHOW_EXTRA_LAYOUT = false;
}
