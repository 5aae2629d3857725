/*
 * Defers an action until it has been run a set number of times, counting atomically.
 */
package io.bidmachine.rendering.utils;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;

public class CountDownRunnable implements Runnable {

    @NonNull
    private final AtomicInteger remaining;
    @NonNull
    private final Runnable action;

    public CountDownRunnable(int count, @NonNull Runnable action) {
        this.action = action;
        this.remaining = new AtomicInteger(count);
    }

    @Override
    public void run() {
        // With count 3, the third call reaches 0 and runs the action; later calls go negative and
        // run it too.
        if (remaining.decrementAndGet() > 0) {
            return;
        }
        action.run();
    }

}
