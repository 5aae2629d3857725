package com.Free.Drama.ba.record.base;

import android.app.Activity;
import android.view.View;

import com.torlerel.drama.common.Utils.PreloadUtil;

/**
 * Takes the start-up preload view off the screen.
 */
public class PreloadViewHelper {

    /**
     * Hides preloadView (when given), fading it out first when animate is set, marks the preload as
     * gone and then runs onHidden (when given) on the main thread.
     */
    public static void hide(Activity activity, View preloadView, boolean animate, Runnable onHidden) {
        PreloadUtil.setPreloadShowing(false);
        if (preloadView != null && animate) {
            preloadView.animate().alpha(0f).setDuration(300).withEndAction(() -> {
                preloadView.setVisibility(View.GONE);
                if (onHidden != null) {
                    onHidden.run();
                }
            }).start();
            return;
        }
        if (preloadView != null) {
            preloadView.setVisibility(View.GONE);
        }
        if (onHidden != null) {
            if (activity != null) {
                activity.runOnUiThread(onHidden);
            } else {
                onHidden.run();
            }
        }
    }
}
