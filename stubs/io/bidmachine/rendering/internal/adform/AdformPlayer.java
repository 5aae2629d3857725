package io.bidmachine.rendering.internal.adform;

/** Stands in for the BidMachine rendering library's Adform player (not in the tree): the type its listener reports on. */
public interface AdformPlayer {
}
