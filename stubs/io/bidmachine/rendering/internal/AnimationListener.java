package io.bidmachine.rendering.internal;

/** Stands in for the BidMachine rendering library's animation listener (not in the tree): the type AnimationController takes; nothing in the tree calls it. */
public interface AnimationListener {
}
