package com.Free.Drama;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * A finger on the screen: its touches go in through the window, so a view gets them only where it
 * shows, uncovered, at its laid-out place and size. A swipe holds still before letting go, so that
 * no fling carries on.
 */
public final class Finger {
    private Finger() {
    }

    /** Taps the middle of the view, first swiping its screen on while the view lies below what shows. */
    public static void tap(View view) {
        look();
        Rect shown = new Rect();
        for (int i = 0; i < 10 && !(view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()) && scrollerOf(view) != null; i++) {
            swipeUp(scrollerOf(view));
        }
        view.getGlobalVisibleRect(shown);
        long down = SystemClock.uptimeMillis();
        touch(view.getRootView(), down, down, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY());
        touch(view.getRootView(), down, down + 50, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Swipes up over the scrolling view until its content ends, then lets its listeners run. */
    public static void swipeToEnd(View scroller) {
        for (int i = 0; i < 30 && scroller.canScrollVertically(1); i++) {
            swipeUp(scroller);
        }
        swipeUp(scroller);
    }

    /** One swipe up over the visible part of the view, from low in it to near its top. */
    public static void swipeUp(View over) {
        look();
        Rect shown = new Rect();
        over.getGlobalVisibleRect(shown);
        View window = over.getRootView();
        float x = shown.centerX();
        float from = shown.top + shown.height() * 0.9f;
        // a vertical swipe starts where nothing under the finger scrolls sideways
        for (float at = 0.9f; at > 0.2f && sideways(over, x, shown.top + shown.height() * at); at -= 0.1f) {
            from = shown.top + shown.height() * (at - 0.1f);
        }
        float to = shown.top + shown.height() * 0.1f;
        long down = SystemClock.uptimeMillis();
        touch(window, down, down, MotionEvent.ACTION_DOWN, x, from);
        for (int step = 1; step <= 10; step++) {
            touch(window, down, down + step * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10);
        }
        touch(window, down, down + 400, MotionEvent.ACTION_MOVE, x, to);
        touch(window, down, down + 400, MotionEvent.ACTION_UP, x, to);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Whether the view, or one of its views at this point of the window, scrolls sideways. */
    private static boolean sideways(View view, float x, float y) {
        Rect shown = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(shown) || !shown.contains((int) x, (int) y)) return false;
        if (view.canScrollHorizontally(1) || view.canScrollHorizontally(-1)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (sideways(((ViewGroup) view).getChildAt(i), x, y)) return true;
            }
        }
        return false;
    }

    /** The nearest view holding this one that can still scroll its content up. */
    private static View scrollerOf(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (((View) parent).canScrollVertically(1)) return (View) parent;
        }
        return null;
    }

    /** Lets a few frames pass, so the window lays out and draws what changed before the finger comes down. */
    public static void look() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static void touch(View window, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }
}
