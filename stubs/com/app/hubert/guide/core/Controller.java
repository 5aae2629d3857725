// Stands in for NewbieGuide's controller (not served): an overlay over the Activity's content with the page's
// background and layout, a click target over each highlighted view; a label not set to always show is shown once.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private final Builder builder;
    private FrameLayout overlay;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (builder.pages.isEmpty() || (!builder.alwaysShow && sp.getBoolean(String.valueOf(builder.label), false))) {
            return;
        }
        sp.edit().putBoolean(String.valueOf(builder.label), true).apply();
        GuidePage page = builder.pages.get(0);
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(builder.activity);
        overlay.setBackgroundColor(page.backgroundColor);
        overlay.setClickable(true);
        if (page.everywhereCancelable) {
            overlay.setOnClickListener(v -> remove());
        }
        View layout = null;
        if (page.layoutRes != 0) {
            layout = LayoutInflater.from(builder.activity).inflate(page.layoutRes, overlay, false);
            overlay.addView(layout);
        }
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        for (HighLight highLight : page.highLights) {
            Rect rect = new Rect();
            int[] at = new int[2];
            highLight.view.getLocationInWindow(at);
            rect.set(at[0] - origin[0] - highLight.padding, at[1] - origin[1] - highLight.padding,
                    at[0] - origin[0] + highLight.view.getWidth() + highLight.padding,
                    at[1] - origin[1] + highLight.view.getHeight() + highLight.padding);
            View target = new View(builder.activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.max(rect.width(), 0), Math.max(rect.height(), 0));
            lp.leftMargin = rect.left;
            lp.topMargin = rect.top;
            if (highLight.options != null && highLight.options.onClickListener != null) {
                target.setOnClickListener(highLight.options.onClickListener);
            }
            overlay.addView(target, lp);
        }
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.onLayoutInflatedListener != null) {
            page.onLayoutInflatedListener.onLayoutInflated(layout != null ? layout : overlay, this);
        }
    }

    public void remove() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }
}
