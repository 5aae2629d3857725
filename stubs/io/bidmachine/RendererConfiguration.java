package io.bidmachine;

/** Stands in for the BidMachine SDK core's renderer configuration (the core is not in the tree): the show-time options a fullscreen adapter gets. */
public class RendererConfiguration {
}
