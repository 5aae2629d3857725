/*
 * Runs and schedules work on a shared pool of two to four threads. Each scheduled CancelableTask
 * is wrapped in ScheduledTaskRunner, and its future is kept in scheduledTasks until the runner
 * starts, so cancel can both flag the task and stop the pending future. Every public method
 * swallows any Throwable, so a rejected submission is dropped silently.
 */
package io.bidmachine.utils.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * An implementation of {@link TaskScheduler} that uses a ScheduledThreadPoolExecutor
 * to manage task execution and scheduling.
 */
public class TaskExecutor implements TaskScheduler {

    // Determines the pool size based on available CPU cores, with a min of 2 and max of 4.
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * For 8 cores, min(7, 4) = 4 and max(2, 4) = 4; for 2 cores, min(1, 4) = 1 is raised to 2.
     */
    private static final int POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    @NonNull
    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(POOL_SIZE);

    @NonNull
    private final Map<Runnable, Future<?>> scheduledTasks = new ConcurrentHashMap<>();

    @Nullable
    private Future<?> removeFuture(@NonNull Runnable command) {
        try {
            return scheduledTasks.remove(command);
        } catch (Throwable ignore) {
            return null;
        }
    }

    @Override
    public void cancel(@NonNull CancelableTask cancelableTask) {
        try {
            // The flag is set first, so a run that has not yet checked it returns early in
            // CancelableTask.run.
            cancelableTask.setCancelled(true);
            Future<?> future = removeFuture(cancelableTask);
            if (future == null) {
                return;
            }
            // Passing false does not interrupt a run already in progress.
            future.cancel(false);
        } catch (Throwable ignore) {
        }
    }

    @NonNull
    @VisibleForTesting
    Map<Runnable, Future<?>> getScheduledTasks() {
        return scheduledTasks;
    }

    @Override
    public void schedule(@NonNull CancelableTask cancelableTask, long delay, @NonNull TimeUnit unit) {
        try {
            cancelableTask.setCancelled(false);
            ScheduledTaskRunner runner = new ScheduledTaskRunner(cancelableTask);
            ScheduledFuture<?> future = executor.schedule(runner, delay, unit);
            scheduledTasks.put(cancelableTask, future);
            // If the runner began before put, its removal ran too early; the two-argument remove
            // drops the entry only while it still maps to this future.
            if (runner.started) {
                scheduledTasks.remove(cancelableTask, future);
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void execute(@NonNull Runnable command) {
        try {
            executor.execute(command);
        } catch (Throwable ignore) {
        }
    }

    /**
     * A wrapper class to execute a task and remove its future reference upon completion.
     */
    private class ScheduledTaskRunner implements Runnable {

        @NonNull
        private final Runnable delegate;

        private volatile boolean started;

        public ScheduledTaskRunner(Runnable runnable) {
            this.delegate = runnable;
        }

        @Override
        public void run() {
            // Set before removal so that schedule can tell that the entry it just stored is
            // already stale.
            started = true;
            removeFuture(delegate);
            delegate.run();
        }
    }
}
