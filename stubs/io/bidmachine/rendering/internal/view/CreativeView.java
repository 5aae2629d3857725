package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Stands in for the BidMachine rendering library's creative view (not in the tree): the container a creative is drawn in. */
public class CreativeView extends FrameLayout {
    public CreativeView(Context context) {
        super(context);
    }
}
