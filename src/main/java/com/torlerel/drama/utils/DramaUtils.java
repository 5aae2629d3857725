package com.torlerel.drama.utils;

import android.content.Context;
import android.view.View;

/**
 * Styling of the title bar's row: it sits under the status bar of the immersive pages, so it is
 * pushed down by the status bar's height.
 */
public class DramaUtils {
    public static void applyStyle(View view, Context context) {
        view.setPadding(view.getPaddingLeft(), ViewUtils.getStatusBarHeight(view), view.getPaddingRight(), view.getPaddingBottom());
    }
}
