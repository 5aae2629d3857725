package io.bidmachine.rendering.internal;

/** Stands in for the BidMachine rendering library's controller states (not in the tree): where a view controller is in its life. */
public final class ControllerStates {
    private ControllerStates() {}

    public enum State { Idle, Preparing, Ready, Shown, Hidden, Released }
}
