// Stand-in for zhpan's BannerViewPager (com.github.zhpanvip:bannerviewpager, not served): a
// FrameLayout around a horizontal ViewPager2 that pages the items create() is given through the
// BaseBannerAdapter; with an interval and looping it turns the page on its own. The look settings
// (corners, reveal width, page style, indicator style and colours, scroll duration) are kept, not drawn.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

/**
 * create() binds the list and, when looping with a positive interval, posts turn, which moves one
 * page on (the last wraps to the first) and reposts itself while there are two or more pages;
 * detaching stops it. The corner, margin, scroll-duration, reveal, page-style and indicator
 * setters only return this, unlike the library, which applies them.
 */
public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private long interval;
    private boolean canLoop = true;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int duration) {
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int left, int right) {
        return this;
    }

    public BannerViewPager<T> setPageStyle(int style, float scale) {
        return this;
    }

    public BannerViewPager<T> setPageTransformer(ViewPager2.PageTransformer transformer) {
        viewPager.setPageTransformer(transformer);
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public void create(List<? extends T> data) {
        adapter.setData(data);
        viewPager.setAdapter(adapter);
        removeCallbacks(turn);
        if (canLoop && interval > 0) {
            postDelayed(turn, interval);
        }
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
