package io.bidmachine.rendering.internal;

/** Stands in for the BidMachine rendering library's animation target (not in the tree): the type AnimationController animates; nothing in the tree calls it. */
public interface AnimationTarget {
}
