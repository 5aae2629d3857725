package io.bidmachine.util.taskmanager.coroutine

import io.bidmachine.util.taskmanager.TaskManager
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal open class CoroutineTaskManager(val scope: CoroutineScope) : TaskManager() {

    constructor(coroutineContext: CoroutineContext) : this(CoroutineScope(coroutineContext))

    /**
     * Keyed by the task object: one job per task, and rescheduling replaces it after schedule
     * cancels the old one.
     */
    private val jobs: MutableMap<Runnable, Job> = ConcurrentHashMap()

    override fun doCancel(task: Runnable) {
        jobs.remove(task)?.cancel()
    }

    override fun doSchedule(task: Runnable, delayMillis: Long) {
        val job = scope.launch(start = CoroutineStart.LAZY) {
            // A zero or negative delay skips delay() entirely.
            if (delayMillis > 0) {
                delay(delayMillis)
            }
            try {
                task.run()
            } catch (e: Throwable) {
            }
            // Errors from run are swallowed above, so this cleanup always runs and drops this job
            // from the map, unless the task has since been given a newer job.
            coroutineContext[Job]?.let { jobs.remove(task, it) }
        }
        // The job is registered before it starts so that its own cleanup can find it
        jobs[task] = job
        job.start()
    }

    fun jobCount(): Int = jobs.size
}
