/*
 * A Runnable-like callback whose run may throw any Throwable.
 */
package io.bidmachine.utils;

@FunctionalInterface
public interface ThrowingRunnable {

    void run() throws Throwable;

}
