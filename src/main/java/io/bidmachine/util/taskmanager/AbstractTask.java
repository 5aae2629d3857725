/*
 * Runnable with an atomic cancel flag; run calls execute only if the flag is unset when run
 * starts.
 */
package io.bidmachine.util.taskmanager;

import io.bidmachine.util.Cancelable;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * Cancelable runnable that honors a cooperative cancellation flag.
 */
public abstract class AbstractTask implements Runnable, Cancelable {

    @NotNull
    private final AtomicBoolean canceledFlag = new AtomicBoolean(false);

    @Override
    public void setCanceled(boolean value) {
        this.canceledFlag.set(value);
    }

    @Override
    public boolean isCanceled() {
        return canceledFlag.get();
    }

    /** Subclasses implement the actual work here. */
    public abstract void execute();

    @Override
    public void run() {
        // The flag is checked once, so cancelling after execute begins has no effect unless
        // execute polls isCanceled itself.
        if (isCanceled()) {
            return;
        }
        execute();
    }
}
