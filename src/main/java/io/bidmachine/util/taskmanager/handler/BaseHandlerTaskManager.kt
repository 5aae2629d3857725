/*
 * Runs tasks through an Android Handler. Positive delays go to postDelayed. A zero or negative
 * delay runs the task inline when the caller is already on the handler's looper thread, and posts
 * it otherwise. Cancelling removes the task's pending callbacks.
 */
package io.bidmachine.util.taskmanager.handler

import android.os.Handler
import android.os.Looper
import io.bidmachine.util.taskmanager.TaskManager

internal open class BaseHandlerTaskManager(val handler: Handler) : TaskManager() {

    constructor(looper: Looper) : this(Handler(looper))

    private fun isHandlerThread(): Boolean = Looper.myLooper() == handler.looper

    override fun doCancel(task: Runnable) {
        handler.removeCallbacks(task)
    }

    override fun doSchedule(task: Runnable, delayMillis: Long) {
        if (delayMillis > 0) {
            handler.postDelayed(task, delayMillis)
        } else if (isHandlerThread()) {
            // Already on the handler's thread: run right away
            task.run()
        } else {
            handler.post(task)
        }
    }
}
