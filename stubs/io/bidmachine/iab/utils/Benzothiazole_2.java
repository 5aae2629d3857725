package io.bidmachine.iab.utils;

/** Stands in for the BidMachine IAB library's VAST click handler (mangled utils.Benzothiazole_2): Nordelin when the click was handled, Zenvirio when there was no URL to open. */
public interface Benzothiazole_2 {
    void Nordelin();

    void Zenvirio();
}
