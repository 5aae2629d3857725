package io.bidmachine.utils.task;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

/**
 * Interface for scheduling and managing the execution of tasks.
 */
public interface TaskScheduler {

    /**
     * Schedules a task for execution after a delay.
     *
     * @param cancelableTask The task to be executed.
     * @param delayMs        The delay before execution in milliseconds.
     */
    default void schedule(@NonNull CancelableTask cancelableTask, long delayMs) {
        // Delegates to the three-argument form with milliseconds, so implementations only need to
        // provide that one method for delayed work.
        schedule(cancelableTask, delayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Cancels a previously scheduled task.
     *
     * @param cancelableTask The task to be cancelled.
     */
    void cancel(@NonNull CancelableTask cancelableTask);

    /**
     * Schedules a task for execution after a delay with a specified time unit.
     *
     * @param cancelableTask The task to be executed.
     * @param delay          The delay before execution.
     * @param unit           The time unit for the delay.
     */
    void schedule(@NonNull CancelableTask cancelableTask, long delay, @NonNull TimeUnit unit);

    /**
     * Executes a Runnable task.
     *
     * @param runnable The Runnable to be executed.
     */
    void execute(@NonNull Runnable runnable);
}
