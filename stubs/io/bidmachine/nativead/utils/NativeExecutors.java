package io.bidmachine.nativead.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the BidMachine SDK's native-ad executors (not in the tree): one shared pool that
 * runs a native ad's asset tasks side by side.
 */
public final class NativeExecutors {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private NativeExecutors() {}

    public static Executor getExecutor() {
        return executor;
    }
}
