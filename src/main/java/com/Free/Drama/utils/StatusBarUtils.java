/*
 * Adds the status bar height to a view's existing top margin, so a second call shifts it again;
 * the view's layout params must be MarginLayoutParams.
 */
package com.Free.Drama.utils;

import android.view.View;
import android.view.ViewGroup;

import com.torlerel.drama.utils.ViewUtils;

/**
 * Keeps a top view below the status bar.
 */
public class StatusBarUtils {
    public static void adjustView(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += ViewUtils.getStatusBarHeight(view);
        view.setLayoutParams(params);
    }
}
