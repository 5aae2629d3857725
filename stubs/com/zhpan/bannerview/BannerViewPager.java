// Stand-in for zhpan's BannerViewPager (com.github.zhpanvip:bannerviewpager, not served): the view
// dialog_back inflates and DialogBackBinding holds, a plain FrameLayout that shows no pages. The
// builder calls of BackParentDialog (adapter, indicator, page style, create) are not here yet.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerViewPager<T> extends FrameLayout {
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
