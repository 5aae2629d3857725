package io.bidmachine.nativead.view;

import android.content.Context;
import android.view.View;

/** Stands in for the BidMachine SDK's native overlay view (not in the tree): a transparent, non-clickable view laid over the ad. */
public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
        setClickable(false);
        setFocusable(false);
    }
}
