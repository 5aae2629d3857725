package com.Free.Drama.utils;

import android.content.Context;

import java.util.function.Consumer;

/**
 * A task put off until a home page is back in front (a drama opened from a push or a shortcut):
 * the first tab page that resumes runs it once.
 */
public class ResumeTaskUtils {
    private static Consumer<Context> pendingTask;

    public static void setPendingTask(Consumer<Context> task) {
        pendingTask = task;
    }

    public static boolean hasPendingTask() {
        return pendingTask != null;
    }

    public static void runPendingTask(Context context) {
        Consumer<Context> task = pendingTask;
        pendingTask = null;
        if (task != null && context != null) {
            task.accept(context);
        }
    }
}
