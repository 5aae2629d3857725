package io.bidmachine.rendering.internal.animation;

/** Stands in for the BidMachine rendering library's view animation (not in the tree): what an AnimationFactory makes; nothing in the tree calls it. */
public interface ViewAnimation {
}
