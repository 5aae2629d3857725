package io.bidmachine.rendering.internal;

import android.view.View;

/** Stands in for the BidMachine rendering library's ad presenter (not in the tree): the view it presents. */
public interface AdPresenter {
    View getView();
}
