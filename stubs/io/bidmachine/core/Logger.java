package io.bidmachine.core;

import android.util.Log;

import java.util.function.Supplier;

/**
 * Stands in for the BidMachine SDK core's logger (the core is not in the tree): the calls its
 * fragments make (mangled there as core.Achakzai_2: Chickadees, Synenia, Achakzai). Lines go to
 * android.util.Log under the tag "BidMachine".
 */
public final class Logger {
    private static final String TAG = "BidMachine";

    private Logger() {}

    public static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void log(Object tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    public static void logLazy(Supplier<String> message) {
        Log.d(TAG, message.get());
    }

    public static void logLazy(Object tag, Supplier<String> message) {
        Log.d(TAG, tag + ": " + message.get());
    }
}
