package com.torlerel.drama.video.itemholder;

import android.view.View;

/**
 * Sets a view's background resource, ignoring any failure.
 */
public class ViewBackgrounds {
    /**
     * Any exception, such as an unknown resId, is silently ignored.
     */
    public static void setBackgroundResourceSafely(View v, int resId) {
        try {
            v.setBackgroundResource(resId);
        } catch (Exception e) {
        }
    }
}
