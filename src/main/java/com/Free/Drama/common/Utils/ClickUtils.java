package com.Free.Drama.common.Utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Guards click handlers against repeats: a second click on the same view within MIN_INTERVAL_MS
 * of the last accepted one counts as fast, and the handler returns early.
 */
public class ClickUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = 0;
    private static int lastViewId = View.NO_ID;

    /**
     * True when viewId was also the last accepted click and less than MIN_INTERVAL_MS has passed
     * since it; a fast click is not recorded, so the interval counts from the accepted one.
     */
    public static synchronized boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && viewId == lastViewId && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        lastViewId = viewId;
        return false;
    }

    /**
     * The same guard for callers that pass no view: all of them share one id.
     */
    public static boolean isFastClick() {
        return isFastClick(View.NO_ID);
    }
}
