/*
 * Wraps a ViewPager2 created in code inside a FrameLayout and adds its own horizontal drag
 * detection on top. A touch is intercepted only after it has moved more than 100 dp sideways and
 * more sideways than vertically. Events in that gesture are then forwarded straight into the inner
 * pager. The remaining methods pass calls through to the pager.
 */
package com.torlerel.drama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class CustomViewPager2 extends FrameLayout {
    private ViewPager2 viewPager;

    private float downX, downY;
    /**
     * THRESHOLD_DP in pixels; at density 2.75, 100 dp becomes 275 px.
     */
    private float touchSlop;
    private boolean dragging;
    private static final float THRESHOLD_DP = 100f;

    public CustomViewPager2(Context context) {
        super(context);
        setup(context);
    }

    public CustomViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public CustomViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * The pager is built here rather than inflated, so callers reach it through getViewPager() or
     * the pass-through methods.
     */
    private void setup(Context context) {
        // 计算触摸阈值
        touchSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, THRESHOLD_DP, context.getResources().getDisplayMetrics());

        viewPager = new ViewPager2(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(lp);


        addView(viewPager);
    }

    public void registerPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    /**
     * Takes over a gesture only on a clearly horizontal move; once it has, the framework sends the
     * gesture's later events to onTouchEvent instead of calling this method, so dragging stays set
     * until the next ACTION_DOWN seen here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    // Both tests are needed: dx must exceed the threshold and outweigh dy, so a
                    // diagonal swipe of 300 px across and 400 px down is left to the children.
                    if (dx > touchSlop && dx > dy) {
                        dragging = true;
                        return true; // 拦截触摸交给自己处理
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragging) {
            // Feeds the intercepted events to the pager directly so it still scrolls after this
            // view has taken the gesture.
            return viewPager.dispatchTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    // 代理 ViewPager2 方法
    public void setAdapter(@NonNull RecyclerView.Adapter<?> adapter) {
        viewPager.setAdapter(adapter);
    }
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

}
