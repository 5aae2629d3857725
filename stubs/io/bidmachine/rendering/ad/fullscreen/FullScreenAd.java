package io.bidmachine.rendering.ad.fullscreen;

/** Stands in for the BidMachine rendering library's full-screen ad (not in the tree): the type its listener reports on. */
public class FullScreenAd {
}
