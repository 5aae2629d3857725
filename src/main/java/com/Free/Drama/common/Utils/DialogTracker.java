package com.Free.Drama.common.Utils;

/**
 * Counts the app's dialogs that are showing (BaseDialog reports each show and hide).
 */
public class DialogTracker {
    private static final DialogTracker instance = new DialogTracker();
    private int showingCount = 0;

    private DialogTracker() {
    }

    public static DialogTracker getInstance() {
        return instance;
    }

    public synchronized void onDialogShown() {
        showingCount++;
    }

    /**
     * A hide without a matching show leaves the count at zero.
     */
    public synchronized void onDialogHidden() {
        if (showingCount > 0) {
            showingCount--;
        }
    }
}
