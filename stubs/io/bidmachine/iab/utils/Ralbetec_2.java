package io.bidmachine.iab.utils;

/** Stands in for the BidMachine IAB library's completion callback (mangled utils.Ralbetec_2): the adapter calls Nordelin once it has handled an MRAID open request. */
public interface Ralbetec_2 {
    void Nordelin();
}
