package io.bidmachine;

/**
 * Stands in for the BidMachine SDK core's one-argument callback (the SDK core is not in the tree):
 * the execute(T) that CoreUtils, Zentelor_2 and util/SafeConsumer call.
 */
public interface Executable<T> {
    void execute(T value);
}
