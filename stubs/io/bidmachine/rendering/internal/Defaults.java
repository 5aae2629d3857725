package io.bidmachine.rendering.internal;

import android.graphics.Color;

/** Stands in for the BidMachine rendering library's default colours (not in the tree): a translucent dark background under white controls. */
public final class Defaults {
    private Defaults() {}

    public static final int BACKGROUND_COLOR = Color.argb(0x99, 0, 0, 0);
    public static final int FOREGROUND_COLOR = Color.WHITE;
}
