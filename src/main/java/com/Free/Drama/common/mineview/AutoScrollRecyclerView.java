/*
 * A RecyclerView that scrolls itself in 2-pixel steps, one every 16 ms, and turns around at either
 * end of the list. startAutoScroll sets both flags and posts AutoScrollRunnable, and each run
 * checks the flags, picks a direction and posts itself again, so clearing either flag ends the
 * chain. A finger down pauses scrolling, lifting it resumes, and stopAutoScroll ends it. The
 * layout manager must be a LinearLayoutManager.
 */
package com.Free.Drama.common.mineview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoScrollRecyclerView extends RecyclerView {

    private static final long AUTO_SCROLL_DELAY_MS = 16L;
    private boolean scrollForward = true;
    /**
     * One shared instance, so removeCallbacks cancels the exact runnable posted by startAutoScroll
     * and by the runnable itself.
     */
    AutoScrollRunnable autoScrollRunnable = new AutoScrollRunnable(this);

    /**
     * Set by startAutoScroll and cleared only by stopAutoScroll; a touch leaves it set so that
     * lifting the finger can resume scrolling.
     */
    private boolean autoScrollEnabled;
    private boolean autoScrolling;

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void stopAutoScroll() {
        autoScrollEnabled = false;
        autoScrolling = false;
        removeCallbacks(autoScrollRunnable);
    }

    public void startAutoScroll() {
        if (autoScrolling) { //正在滚动
            stopAutoScroll();
        }
        autoScrollEnabled = true;
        autoScrolling = true;
        postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY_MS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (autoScrolling) {
                    autoScrolling = false;
                    removeCallbacks(autoScrollRunnable);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                // A touch only pauses scrolling, so lifting a finger resumes it unless
                // stopAutoScroll was called.
                if (autoScrollEnabled) {
                    startAutoScroll();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * The new direction takes effect 3500 ms later, not now. While the list sits at an end, every
     * 16 ms run posts another flip, so the view presses against the end until the first one lands.
     */
    public void setIsScroll(boolean scrollFo) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollForward = scrollFo;
            }
        }, 3500);
    }

    /**
     * Static, and holds the view only weakly, so a queued post does not keep a dropped view alive;
     * a collected view stops the chain at the null check.
     */
    static class AutoScrollRunnable implements Runnable {
        private final WeakReference<AutoScrollRecyclerView> scrollViewRef;

        public AutoScrollRunnable(AutoScrollRecyclerView scrollView) {
            scrollViewRef = new WeakReference<>(scrollView);
        }

        @Override
        public void run() {
            AutoScrollRecyclerView scrollView = scrollViewRef.get();
            if (scrollView == null) return;
            if (!scrollView.autoScrolling || !scrollView.autoScrollEnabled) return;
            LinearLayoutManager layoutManager = (LinearLayoutManager) scrollView.getLayoutManager();
            // An empty adapter gives -1 on both sides (no visible item, count 0), so it counts as
            // the last end and asks for backward scrolling.
            if (layoutManager.findLastVisibleItemPosition()
                    == layoutManager.getItemCount() - 1) {
                scrollView.setIsScroll(false);
            } else if (layoutManager.findFirstVisibleItemPosition() == 0) {
                scrollView.setIsScroll(true);
            }
            if (scrollView.scrollForward) {
                scrollView.scrollBy(2, 2);
            } else {
                scrollView.scrollBy(-2, -2);
            }
            scrollView.postDelayed(scrollView.autoScrollRunnable, AUTO_SCROLL_DELAY_MS);
        }
    }

}
