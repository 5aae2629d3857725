/*
 * Implements every Logger method with an empty body, so all messages, tags and throwables are
 * discarded. LazyValue messages passed in are never evaluated, so their computation cost is
 * skipped. It can stand wherever a Logger is required but no output is wanted.
 */
package io.bidmachine.utils.log;

import androidx.annotation.NonNull;

/**
 * Holds no fields, so one instance can serve any number of callers without coordination.
 */
public class NoOpLogger implements Logger {

    @Override
    public void warn(@NonNull Throwable error) {
    }

    @Override
    public void warn(@NonNull io.bidmachine.utils.lazy.LazyValue<String> message) {
    }

    @Override
    public void debug(@NonNull io.bidmachine.utils.lazy.LazyValue<String> message) {
    }

    @Override
    public void error(@NonNull io.bidmachine.utils.lazy.LazyValue<String> message) {
    }

    @Override
    public void debug(@NonNull Object tag, @NonNull io.bidmachine.utils.lazy.LazyValue<String> message) {
    }

    @Override
    public void warn(@NonNull Object tag, @NonNull String message) {
    }

    @Override
    public void error(@NonNull Object tag, @NonNull io.bidmachine.utils.lazy.LazyValue<String> message) {
    }

    @Override
    public void warn(@NonNull String message) {
    }

    @Override
    public void error(@NonNull Object tag, @NonNull String message) {
    }

    @Override
    public void warn(@NonNull Object tag, @NonNull io.bidmachine.utils.lazy.LazyValue<String> message) {
    }

    @Override
    public void d(@NonNull Object tag, @NonNull String message) {
    }

    @Override
    public void d(@NonNull String message) {
    }

    @Override
    public void e(@NonNull String message) {
    }

}
