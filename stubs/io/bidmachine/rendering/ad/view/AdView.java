package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Stands in for the BidMachine rendering library's banner ad view (not in the tree): the type its listener reports on. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
