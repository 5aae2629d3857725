/*
 * Logging facade whose methods discard their input, so calls elsewhere produce no output; logError
 * only checks whether the throwable is an UnknownHostException and then drops that result.
 */
package com.Free.Drama.common.Utils;

import java.net.UnknownHostException;

public class LogUtils {
    protected static final String TAG = "Debug";

    public static void log(String tag, String content) {
    }

    public static void logInfo(String tag, String content) {
    }

    public static void logError(Throwable throwable) {
        logError((String) null, throwable);
    }

    public static void logError(String msg, Throwable throwable) {
        if (throwable != null) {
            boolean isUnknownHost = throwable instanceof UnknownHostException;
        }
    }

    /**
     * Builds a fresh Throwable so its stack trace would record the caller, then hands it to
     * logError.
     */
    public static void logStack(String msg) {
        logError(msg, new Throwable());
    }

    public static void logVerbose(String content) {
    }

    public static void logWarn(String tag, String content) {
    }
}
