// Stands in for NewbieGuide's page (not served): background colour, tap-anywhere flag, layout, its
// inflated callback and the highlighted views.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Chained setters fill the fields that Controller.showPage reads: the layer colour, the
 * tap-to-advance flag, the layout with its dismiss ids and callback, and the highlighted views.
 */
public class GuidePage {
    public int backgroundColor;
    public boolean everywhereCancelable = true;
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];
    public OnLayoutInflatedListener onLayoutInflatedListener;
    public final List<HighLight.Entry> highlights = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... idsClickToDismiss) {
        layoutRes = resId;
        clickToDismissIds = idsClickToDismiss;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        highlights.add(new HighLight.Entry(view, shape, round, padding, options));
        return this;
    }
}
