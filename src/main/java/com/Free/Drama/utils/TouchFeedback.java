/*
 * Gives a view a press effect by shrinking it while touched and restoring it when the touch ends.
 */
package com.Free.Drama.utils;

import android.view.MotionEvent;
import android.view.View;

public class TouchFeedback {
    /**
     * Coordinates are relative to the view, and the edges count as inside.
     */
    private static boolean isWithinBounds(float x, float y, View view) {
        return x >= 0 && y >= 0 && x <= view.getWidth() && y <= view.getHeight();
    }

    /**
     * Removes any touch listener, including the one applyPressFeedback installs.
     */
    public static void clearTouchFeedback(View v) {
        v.setOnTouchListener(null);
    }

    static boolean isInside(float x, float y, View view) {
        return isWithinBounds(x, y, view);
    }

    /**
     * Down scales to 90%, and up or cancel restores full size. Returning false lets the view's own
     * click handling still run.
     */
    public static void applyPressFeedback(View v) {
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setScaleX(0.9f);
                        v.setScaleY(0.9f);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        isInside(event.getX(), event.getY(), v);
                        v.setScaleX(1.0f);
                        v.setScaleY(1.0f);
                        break;
                }
                return false;
            }
        });
    }
}
