package io.bidmachine.rendering.internal;

import io.bidmachine.rendering.model.AppearanceParams;

/** Stands in for the BidMachine rendering library's appearance hook (not in the tree): a view that takes an element's look. */
public interface AppearanceConfigurable {
    void applyAppearance(AppearanceParams appearanceParams);
}
