package io.bidmachine.iab.utils;

import android.util.Log;

/**
 * Stands in for the BidMachine IAB library's logger (not in the tree): a tagged logger writing to
 * android.util.Log at or above its level; none silences it.
 */
public class Logger {
    public enum LogLevel { debug, info, warning, error, none }

    private final String tag;
    private static volatile LogLevel level = LogLevel.none;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static void setLevel(LogLevel logLevel) {
        level = logLevel;
    }

    public static LogLevel getLevel() {
        return level;
    }

    public void log(LogLevel logLevel, String message) {
        if (logLevel.ordinal() >= level.ordinal() && logLevel != LogLevel.none) {
            Log.println(logLevel == LogLevel.error ? Log.ERROR : logLevel == LogLevel.warning ? Log.WARN : Log.DEBUG, tag, message);
        }
    }
}
