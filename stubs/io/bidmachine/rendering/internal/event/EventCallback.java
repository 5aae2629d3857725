package io.bidmachine.rendering.internal.event;

/** Stands in for the BidMachine rendering library's event callback (not in the tree): what an event handler asks of its ad. */
public interface EventCallback {
    void onFullscreen();
}
