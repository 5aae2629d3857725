package io.bidmachine.utils.task;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A base class for tasks that can be cancelled to prevent their execution.
 */
public abstract class CancelableTask implements Runnable {

    /**
     * Atomic so a cancel made on another thread is seen by the thread that runs the task.
     */
    @NonNull
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * Checks if the task has been marked as cancelled.
     */
    public boolean isCancelled() {
        return cancelled.get();
    }

    /**
     * Sets the cancellation state of the task.
     *
     * @param isCancel true to mark as cancelled, false to unmark.
     */
    public void setCancelled(boolean isCancel) {
        cancelled.set(isCancel);
    }

    /**
     * Executes the work defined in {@link #doWork()} if the task has not been cancelled.
     */
    @Override
    public void run() {
        // The flag is read once, before doWork starts; cancelling after that point does not stop
        // work already in progress.
        if (isCancelled()) {
            return;
        }

        doWork();
    }

    /**
     * Defines the actual implementation of the work to be done by subclasses.
     */
    public abstract void doWork();
}
