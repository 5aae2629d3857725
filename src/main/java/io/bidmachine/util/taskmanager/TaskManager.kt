/*
 * Base executor in which both cancel and schedule first pass through cancelInternal, which sets
 * the cancel flag on Cancelable or CancelableTask tasks and then calls the subclass's doCancel.
 * Failures in either step are ignored. schedule passes false, so a rescheduled task is
 * un-cancelled, and then hands it to doSchedule.
 */
package io.bidmachine.util.taskmanager

import io.bidmachine.util.Cancelable
import io.bidmachine.utils.task.CancelableTask

internal abstract class TaskManager : TaskExecutor {

    protected abstract fun doCancel(task: Runnable)
    protected abstract fun doSchedule(task: Runnable, delayMillis: Long)

    private fun cancelInternal(task: Runnable, cancelled: Boolean) {
        try {
            // A task of neither type skips the flag step, but doCancel still runs.
            when (task) {
                is CancelableTask -> task.setCancelled(cancelled)
                is Cancelable -> task.setCanceled(cancelled)
            }
        } catch (e: Throwable) {
        }
        try {
            doCancel(task)
        } catch (e: Throwable) {
        }
    }

    override fun cancel(task: Runnable) {
        cancelInternal(task, true)
    }

    override fun schedule(task: Runnable, delayMillis: Long) {
        // Drop any earlier scheduling of the same task before scheduling it again
        cancelInternal(task, false)
        doSchedule(task, delayMillis)
    }
}
