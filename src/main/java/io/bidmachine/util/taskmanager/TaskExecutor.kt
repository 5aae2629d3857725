/*
 * Defines a scheduling contract in which every entry point leads to the one abstract millisecond
 * schedule. execute uses a zero delay, the TimeUnit overload converts to milliseconds, and the try
 * variants report success as a Boolean instead of throwing. Implementers supply only that schedule
 * and cancel.
 */
package io.bidmachine.util.taskmanager

import java.util.concurrent.TimeUnit

internal interface TaskExecutor {

    /**
     * Any Throwable, Errors included, becomes false.
     */
    fun tryExecute(task: Runnable): Boolean =
        try {
            execute(task)
            true
        } catch (e: Throwable) {
            false
        }

    fun trySchedule(task: Runnable, delayMillis: Long): Boolean =
        try {
            schedule(task, delayMillis)
            true
        } catch (e: Throwable) {
            false
        }

    fun trySchedule(task: Runnable, delayMillis: Long, timeUnit: TimeUnit): Boolean =
        try {
            schedule(task, delayMillis, timeUnit)
            true
        } catch (e: Throwable) {
            false
        }

    fun execute(task: Runnable) {
        schedule(task, 0)
    }

    fun schedule(task: Runnable, delayMillis: Long, timeUnit: TimeUnit) {
        // For example, 2 with SECONDS becomes 2000 ms.
        schedule(task, timeUnit.toMillis(delayMillis))
    }

    fun schedule(task: Runnable, delayMillis: Long)

    fun cancel(task: Runnable)
}
