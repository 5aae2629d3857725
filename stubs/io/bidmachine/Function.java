package io.bidmachine;

/**
 * Stands in for the BidMachine SDK core's one-argument function (the core is not in the tree):
 * the apply(T) that CoreUtils calls.
 */
public interface Function<T, R> {
    R apply(T value);
}
