// Stands in for NewbieGuide's highlight (not served): the shapes, and one highlighted view of a page.
package com.app.hubert.guide.model;

import android.view.View;

public interface HighLight {
    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    final class Entry {
        public final View view;
        public final Shape shape;
        public final int round;
        public final int padding;
        public final HighlightOptions options;

        Entry(View view, Shape shape, int round, int padding, HighlightOptions options) {
            this.view = view;
            this.shape = shape;
            this.round = round;
            this.padding = padding;
            this.options = options;
        }
    }
}
