/*
 * Static helpers for views and activities: task scheduling through one shared HandlerTaskManager,
 * visibility and alpha checks, edge-to-edge insets setup, dp conversion, orientation and overlap
 * measurement. getRectInWindow and coveredFraction together measure how much of a view, in window
 * coordinates, falls outside another rect.
 */
package io.bidmachine.rendering.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.model.Orientation;
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager;
import io.bidmachine.util.taskmanager.TaskManager;
import io.bidmachine.Executable;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.util.Lauter_2;
import io.bidmachine.util.ViewHelper;

public class ViewUtils {

    /**
     * Shared by execute, scheduleTask and cancelTask; cancelTask needs the same Runnable instance
     * that was scheduled.
     */
    @NonNull
    private final static TaskManager executor = new HandlerTaskManager();

    public static int generateId() {
        return View.generateViewId();
    }

    public static void execute(@NonNull Runnable runnable) {
        executor.execute(runnable);
    }

    public static void scheduleTask(@NonNull Runnable runnable, long delay) {
        executor.schedule(runnable, delay);
    }

    public static void cancelTask(@NonNull Runnable runnable) {
        executor.cancel(runnable);
    }

    public static boolean isVisible(@ViewVisibility int visibility) {
        return visibility == View.VISIBLE;
    }

    public static boolean isTransparent(@NonNull View view) {
        // Only an alpha of exactly 0 counts; any small positive alpha returns false.
        return view.getAlpha() == 0.0f;
    }

    public static void setupEdgeToEdge(@NonNull Activity activity, @NonNull View rootView) {
        setupEdgeToEdge(activity, rootView, true);
    }

    public static void setupEdgeToEdge(@NonNull Activity activity, @NonNull View rootView, boolean requestDispatchApplyInsets) {
        // Below API 35 the method does nothing. Root padding is zeroed before the insets handler
        // is attached, and requestApplyInsets triggers a fresh dispatch so current insets reach
        // it.
        if (Build.VERSION.SDK_INT >= 35) {
            View view = activity.getWindow() != null ? activity.getWindow().getDecorView() : rootView;
            rootView.setPadding(0, 0, 0, 0);
            ViewHelper.handleWindowInsets(view);
            if (requestDispatchApplyInsets) {
                view.requestApplyInsets();
            }
        }
    }

    public static <I> void postToMainThread(final I value, final @Nullable Executable<I> postMethod) {
        // A null callback is a no-op; otherwise the value is captured and passed to it on the UI
        // thread.
        if (postMethod == null) {
            return;
        }
        CoreUtils.runOnUiThread(() -> postMethod.execute(value));
    }

    public static int dpToPx(@NonNull Context context, float dp) {
        // Zero short-circuits to 0 without calling the conversion helper.
        return dp == 0f ? 0 : Lauter_2.Newsdealer(context, dp);
    }

    public static void setOrientation(@NonNull Activity activity, @Nullable Orientation orientation) {
        // A null orientation falls back to SCREEN_ORIENTATION_SENSOR, letting the activity rotate
        // with the device.
        activity.setRequestedOrientation(orientation != null ? orientation.getActivityOrientation() : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @NonNull
    public static String visibilityToString(int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                return "VISIBLE";
            case View.INVISIBLE:
                return "INVISIBLE";
            case View.GONE:
                return "GONE";
            default:
                return "unknown";
        }
    }

    // Returns the share of the main rect's area that lies outside the covered rect.
    public static float coveredFraction(@NonNull Rect main, @NonNull Rect covered) {
        // A zero-area main rect returns 0, which also avoids dividing by zero.
        int mainArea = main.width() * main.height();
        if (mainArea == 0) {
            return 0;
        }

        int mainRight = main.right;
        int coveredRight = covered.right;
        int right = Math.min(mainRight, coveredRight);

        int mainLeft = main.left;
        int coveredLeft = covered.left;
        int left = Math.max(mainLeft, coveredLeft);

        int mainBottom = main.bottom;
        int coveredBottom = covered.bottom;
        int bottom = Math.min(mainBottom, coveredBottom);

        int mainTop = main.top;
        int coveredTop = covered.top;
        int top = Math.max(mainTop, coveredTop);

        // Negative spans mean no overlap and are clamped to 0. Example: main (0,0,100,100) and
        // covered (50,0,150,100) give an intersection of 50 by 100, so 5000 of 10000 lies outside
        // and the result is 0.5.
        int intersectionArea = Math.max(0, right - left) * Math.max(0, bottom - top);
        // From here the variable holds the uncovered area.
        intersectionArea = mainArea - intersectionArea;

        return (float) intersectionArea / mainArea;
    }

    @NonNull
    public static Rect getRectInWindow(@NonNull View view) {
        int[] xy = new int[2];
        // Location is relative to the window; width and height add the far edges, so a view not
        // yet laid out yields an empty rect.
        view.getLocationInWindow(xy);

        return new Rect(
                xy[0],
                xy[1],
                xy[0] + view.getWidth(),
                xy[1] + view.getHeight()
        );
    }

}
