package com.kwai.network.maxadapter;

/**
 * The adapter's log: the MAX adapter implements Logger and hands it to its load and show callbacks.
 */
public final class AdapterLog {
    private AdapterLog() {}

    public interface Logger {
        void logInfo(String message);

        void logError(String message, Throwable throwable);
    }
}
