/*
 * Writes log messages to Android logcat under one fixed tag given at construction. Every public
 * method calls log with a priority and an eager message, a LazyValue message or a Throwable. log
 * checks isLoggable, formatMessage builds one string, and logChunked splits it before println
 * writes each piece. These four steps are protected so subclasses can filter priorities or
 * redirect output. A lazy message is evaluated only after isLoggable passes.
 */
package io.bidmachine.utils.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.utils.lazy.LazyValue;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AndroidLogger implements Logger {

    /**
     * Upper bound on characters per println call; longer messages are split.
     */
    private final static int MAX_MESSAGE_LENGTH = 1000;

    @NonNull
    private final String tag;

    public AndroidLogger(@NonNull String tag) {
        this.tag = tag;
    }

    @NonNull
    private static String stackTraceToString(@NonNull Throwable t) {
        // Captures the full trace as printStackTrace prints it, including causes.
        StringWriter stringWriter = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(stringWriter, false);
        t.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    @Override
    public void warn(@NonNull Throwable error) {
        log(Log.WARN, null, null, null, error);
    }

    @Override
    public void warn(@NonNull LazyValue<String> message) {
        log(Log.WARN, null, null, message, null);
    }

    @Override
    public void debug(@NonNull LazyValue<String> message) {
        log(Log.DEBUG, null, null, message, null);
    }

    @Override
    public void error(@NonNull LazyValue<String> message) {
        log(Log.ERROR, null, null, message, null);
    }


    /**
     * The tag parameter here is a per-message prefix, separate from the logcat tag field. When
     * isLoggable is false nothing is formatted and the lazy message is never computed.
     */
    protected void log(
            int priority,
            @Nullable Object tag,
            @Nullable String message,
            @Nullable LazyValue<String> lazyMessage,
            @Nullable Throwable error) {
        if (isLoggable(priority)) {
            logChunked(priority, formatMessage(tag, message, lazyMessage, error));
        }
    }

    /**
     * Builds a "[tag] " prefix, then the message or, only when message is null, the lazy message.
     * A stack trace follows after a newline. Example: tag "Ad", message "x", no error gives "[Ad]
     * x". An error alone gives just the trace with no leading newline.
     */
    @NonNull
    protected String formatMessage(
            @Nullable Object tag,
            @Nullable String message,
            @Nullable LazyValue<String> lazyMessage,
            @Nullable Throwable error) {
        StringBuilder result = new StringBuilder();
        if (tag != null) {
            result.append("[").append(tag).append("] ");
        }
        if (message != null) {
            result.append(message);
        } else if (lazyMessage != null) {
            result.append(lazyMessage.get());
        }
        if (error != null) {
            if (result.length() != 0) {
                result.append("\n");
            }
            result.append(stackTraceToString(error));
        }
        return result.toString();
    }

    @Override
    public void debug(@NonNull Object tag, @NonNull LazyValue<String> message) {
        log(Log.DEBUG, tag, null, message, null);
    }

    @Override
    public void warn(@NonNull Object tag, @NonNull String message) {
        log(Log.WARN, tag, message, null, null);
    }

    @Override
    public void error(@NonNull Object tag, @NonNull LazyValue<String> message) {
        log(Log.ERROR, tag, null, message, null);
    }

    @Override
    public void warn(@NonNull String message) {
        log(Log.WARN, null, message, null, null);
    }

    /**
     * Default accepts every priority; override to filter.
     */
    protected boolean isLoggable(int priority) {
        return true;
    }

    /**
     * Every chunk passes through here with the instance's logcat tag.
     */
    protected void println(int priority, @NonNull String tag, @NonNull String message) {
        Log.println(priority, tag, message);
    }


    /**
     * Splits long messages into chunks of at most {@link #MAX_MESSAGE_LENGTH} characters.
     */
    protected void logChunked(int priority, @NonNull String message) {
        if (message.length() > MAX_MESSAGE_LENGTH) {
            int maxLength = MAX_MESSAGE_LENGTH;
            // Ceiling division gives the chunk count: 2500 chars → (2500 + 999) / 1000 = 3 pieces
            // covering 0–1000, 1000–2000 and 2000–2500. The offset += inside the call advances
            // each time. A message of exactly 1000 chars takes the else branch.
            int length = ((message.length() + maxLength - 1) / maxLength);
            int offset = 0;
            for (int i = 0; i < length; i++) {
                println(priority, tag, message.substring(offset, Math.min(message.length(), (offset += maxLength))));
            }
        } else {
            println(priority, tag, message);
        }
    }

    @Override
    public void error(@NonNull Object tag, @NonNull String message) {
        log(Log.ERROR, tag, message, null, null);
    }

    @Override
    public void warn(@NonNull Object tag, @NonNull io.bidmachine.utils.lazy.LazyValue<String> message) {
        log(Log.WARN, tag, null, message, null);
    }

    @Override
    public void d(@NonNull Object tag, @NonNull String message) {
        log(Log.DEBUG, tag, message, null, null);
    }

    @Override
    public void e(@NonNull String message) {
        log(Log.ERROR, null, message, null, null);
    }

    @Override
    public void d(@NonNull String message) {
        log(Log.DEBUG, null, message, null, null);
    }
}
