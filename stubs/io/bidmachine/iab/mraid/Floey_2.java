package io.bidmachine.iab.mraid;

import io.bidmachine.iab.utils.Logger;

/** Stands in for the BidMachine IAB library's MRAID log switch (mangled Floey_2, not in the tree): sets the IAB logger's level. */
public final class Floey_2 {
    private Floey_2() {}

    public static void Floey(Logger.LogLevel level) {
        Logger.setLevel(level);
    }
}
