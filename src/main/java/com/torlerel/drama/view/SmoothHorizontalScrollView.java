/*
 * Shows one center-cropped image inside a horizontal scroll view that ignores touch unless
 * scrolling is enabled. scrollToEnd() starts a Scroller with an accelerate-decelerate curve.
 * computeScroll() then steps the view along it one frame at a time, calling scrollTo and
 * requesting another frame until the Scroller finishes.
 */
package com.torlerel.drama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class SmoothHorizontalScrollView extends HorizontalScrollView {

    private Scroller scroller;
    private ImageView imageView;
    /**
     * When false, touch events are neither intercepted nor consumed, but scrollToEnd() still
     * animates.
     */
    private boolean scrollEnabled = false; // 默认不可滑动

    public SmoothHorizontalScrollView(Context context) {
        super(context);
        init(context);
    }

    public SmoothHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);

        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        container.addView(imageView);
        addView(container);

        // Separate from the scroller HorizontalScrollView keeps for flings; only animateToEnd
        // starts it.
        scroller = new Scroller(context, new AccelerateDecelerateInterpolator());
    }

    /**
     * 平滑滚动到右侧末尾
     * @param duration 滚动时长（单位：毫秒）
     */
    public void scrollToEnd(int duration) {
        // Posted so the width and scroll range are measured before the distance is computed.
        post(() -> animateToEnd(duration));
    }

    private void animateToEnd(int duration) {
        // Distance to the right end: with a range of 2000 px and a width of 1080 px the end is at
        // 920, so starting from scrollX 200 the scroll covers dx = 720.
        int maxScroll = computeHorizontalScrollRange() - getWidth();
        // Content no wider than the view leaves nothing to scroll.
        if (maxScroll <= 0) return;
        int startX = getScrollX();
        int dx = maxScroll - startX;
        int startY = 0;
        int dy = 0;

        scroller.startScroll(startX, startY, dx, dy, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Returns true while the animation runs; each frame moves the view and requests the next
        // one.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled leaves every event to the children.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event lets it fall through to the parent.
        if (!scrollEnabled) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 设置图片资源
     */
    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * 设置是否允许滑动
     */
    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }
}
