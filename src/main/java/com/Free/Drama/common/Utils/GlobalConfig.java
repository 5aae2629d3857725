package com.Free.Drama.common.Utils;

/**
 * App-wide state read by the home shell. While isReviewMode is true the home screen adds no launcher
 * shortcuts and does not check notifications.
 */
public class GlobalConfig {
    public static boolean isReviewMode = false;
}
