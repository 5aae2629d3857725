package io.bidmachine.nativead.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Stands in for the BidMachine SDK core's native media view (not in the tree): the container a native ad's image or video goes into. */
public class NativeMediaView extends FrameLayout {
    public NativeMediaView(Context context) {
        super(context);
    }
}
