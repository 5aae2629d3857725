package com.torlerel.drama.page_ui.video.back;

/**
 * Remembers the drama a player page was left from, for the back tip the home page may show.
 */
public class BackTipManager {
    /** Id of the drama last left, 0 when none. */
    public static long lastPlayId;
    private static Callback callback;

    public interface Callback {
        void onBackTip(long playId);
    }

    public static void reset() {
        lastPlayId = 0;
    }

    /** Tells the callback at once when a drama was left. */
    public static void setCallback(Callback cb) {
        callback = cb;
        if (callback != null && lastPlayId != 0) {
            callback.onBackTip(lastPlayId);
        }
    }
}
