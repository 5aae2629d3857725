package io.bidmachine.rendering.internal;

import android.view.View;

import io.bidmachine.rendering.model.ElementParams;

/** Stands in for the BidMachine rendering library's ad element (not in the tree): an element's params and its view. */
public interface AdElement {
    ElementParams getParams();

    View getView();
}
