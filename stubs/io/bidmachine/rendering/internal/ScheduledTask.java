package io.bidmachine.rendering.internal;

/** Stands in for the BidMachine rendering library's scheduled task (not in the tree): work posted to the main thread. */
public interface ScheduledTask extends Runnable {
}
