/*
 * Static logging switch and helpers under a single tag, which write nothing unless
 * setEnabled(true) was called. Message helpers format their arguments, prefix the target's
 * toString, and write only error-level messages. logThrowable writes throwables as warnings.
 */
package io.bidmachine.rendering.internal;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.UnknownHostException;

public class RenderingLogger {

    private static final String TAG = "AdaptiveRendering";

    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        RenderingLogger.enabled = enabled;
    }

    public static boolean isLoggingEnabled() {
        return isEnabled();
    }

    public static void logError(@NonNull Object target, @NonNull String message, @Nullable Object... args) {
        log(target, message, true, args);
    }

    public static void logError(@NonNull String message, @Nullable Object... args) {
        log(null, message, true, args);
    }

    public static void logInfo(@NonNull Object target, @NonNull String message, @Nullable Object... args) {
        log(target, message, false, args);
    }

    public static void logThrowable(@NonNull Throwable throwable) {
        printThrowable(throwable);
    }

    private static void log(@Nullable Object target, @NonNull String message, boolean isError, @Nullable Object... args) {
        if (!isLoggingEnabled()) {
            return;
        }
        // Formatting failures are swallowed so the raw pattern is logged; for example, "load %d"
        // with argument "x" stays unformatted.
        if (args != null && args.length != 0) {
            try {
                message = String.format(message, args);
            } catch (Throwable throwable) {
                // ignore
            }
        }
        // A target whose toString is empty adds no prefix; otherwise the message becomes "[tag]
        // message".
        if (target != null) {
            String tag = target.toString();
            if (!TextUtils.isEmpty(tag)) {
                message = "[" + tag + "] " + message;
            }
        }
        // Only errors are written to the log
        if (isError) {
            Log.e(TAG, message);
        }
    }

    private static void printThrowable(@NonNull Throwable throwable) {
        if (!isLoggingEnabled()) {
            return;
        }
        // UnknownHostException goes to printStackTrace, and every other throwable goes to Log.w
        // under the tag.
        if (throwable instanceof UnknownHostException) {
            throwable.printStackTrace();
        } else {
            Log.w(TAG, throwable);
        }
    }

}
