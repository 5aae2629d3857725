package com.torlerel.drama.common.Utils;

/**
 * Whether the start-up preload view still covers the home screen. PreloadViewHelper.hide clears it.
 */
public class PreloadUtil {
    static boolean preloadShowing = false;

    public static boolean isPreloadShowing() {
        return preloadShowing;
    }

    public static void setPreloadShowing(boolean showing) {
        preloadShowing = showing;
    }
}
