package io.bidmachine.utils.log;

import androidx.annotation.NonNull;

/**
 * The interface for logging messages
 */
public interface Logger {

    /**
     * Logs a warning made from the throwable's stack trace.
     */
    void warn(@NonNull Throwable error);

    /**
     * Logs a warning message
     * @param message The lazy computed message
     */
    void warn(@NonNull io.bidmachine.utils.lazy.LazyValue<String> message);

    /**
     * Logs a debug message
     * @param message The lazy computed message
     */
    void debug(@NonNull io.bidmachine.utils.lazy.LazyValue<String> message);

    /**
     * Logs an error message
     * @param message The lazy computed message
     */
    void error(@NonNull io.bidmachine.utils.lazy.LazyValue<String> message);

    /**
     * Logs a debug message with tag
     * @param tag The tag to be logged in front of message
     * @param message The lazy computed message
     */
    void debug(@NonNull Object tag, @NonNull io.bidmachine.utils.lazy.LazyValue<String> message);

    /**
     * Logs a warning message with tag. The tag is logged in front of the message.
     */
    void warn(@NonNull Object tag, @NonNull String message);

    /**
     * Logs an error message with tag
     * @param tag The tag to be logged in front of message
     * @param message The lazy computed message
     */
    void error(@NonNull Object tag, @NonNull io.bidmachine.utils.lazy.LazyValue<String> message);

    /**
     * Logs a warning message without a tag.
     */
    void warn(@NonNull String message);

    /**
     * Logs an error message with tag. The tag is logged in front of the message.
     */
    void error(@NonNull Object tag, @NonNull String message);

    /**
     * Logs a warning message with tag. The message is computed lazily, only if it is logged.
     */
    void warn(@NonNull Object tag, @NonNull io.bidmachine.utils.lazy.LazyValue<String> message);

    /**
     * Logs a debug message with tag
     * @param tag The tag to be logged in front of message
     * @param message The message
     */
    void d(@NonNull Object tag, @NonNull String message);

    /**
     * Logs a debug message
     * @param message The message
     */
    void d(@NonNull String message);

    /**
     * Logs an error message
     * @param message The message
     */
    void e(@NonNull String message);
}
