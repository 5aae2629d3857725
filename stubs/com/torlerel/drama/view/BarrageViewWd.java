// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/torlerel/drama/view/BarrageViewWd
// (views issue) as the withdraw screens use it: a plain layout shown and hidden.
package com.torlerel.drama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BarrageViewWd extends RelativeLayout {
    public BarrageViewWd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
