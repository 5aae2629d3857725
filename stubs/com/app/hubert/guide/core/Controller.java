// Stands in for NewbieGuide's controller (not served): the guide overlay on the Activity's content view.
// A page is a full-size layer in its background colour holding the page layout; a highlighted view gets a
// click-through area at its place that runs its options' click listener; with everywhereCancelable a tap
// on the layer moves to the next page or removes the guide. Labels shown once are kept in preferences.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private final Builder builder;
    private FrameLayout layer;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    private SharedPreferences prefs() {
        return builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    public void show() {
        if (builder.pages.isEmpty()) return;
        if (!builder.alwaysShow && builder.label != null && prefs().getBoolean(builder.label, false)) return;
        if (builder.label != null) prefs().edit().putBoolean(builder.label, true).apply();
        showPage(0);
    }

    public void showPage(int index) {
        removeLayer();
        if (index >= builder.pages.size()) return;
        current = index;
        GuidePage page = builder.pages.get(index);
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        layer = new FrameLayout(builder.activity);
        layer.setBackgroundColor(page.backgroundColor);
        layer.setClickable(true);
        content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.everywhereCancelable) {
            layer.setOnClickListener(v -> showPage(current + 1));
        }
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        for (HighLight.Entry entry : page.highlights) {
            int[] at = new int[2];
            entry.view.getLocationInWindow(at);
            View area = new View(builder.activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(entry.view.getWidth() + 2 * entry.padding, entry.view.getHeight() + 2 * entry.padding);
            params.leftMargin = at[0] - origin[0] - entry.padding;
            params.topMargin = at[1] - origin[1] - entry.padding;
            if (entry.options != null && entry.options.onClickListener != null) {
                area.setOnClickListener(entry.options.onClickListener);
            }
            layer.addView(area, params);
        }
        if (page.layoutRes != 0) {
            View view = LayoutInflater.from(builder.activity).inflate(page.layoutRes, layer, false);
            layer.addView(view);
            for (int id : page.clickToDismissIds) {
                View target = view.findViewById(id);
                if (target != null) target.setOnClickListener(v -> showPage(current + 1));
            }
            if (page.onLayoutInflatedListener != null) {
                page.onLayoutInflatedListener.onLayoutInflated(view, this);
            }
        }
    }

    private void removeLayer() {
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
    }

    public void remove() {
        removeLayer();
        current = -1;
    }
}
