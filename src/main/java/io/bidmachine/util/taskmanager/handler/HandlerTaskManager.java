/*
 * Task manager backed by a Handler on a newly started HandlerThread, one thread per instance.
 */
package io.bidmachine.util.taskmanager.handler;

import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerTaskManager extends BaseHandlerTaskManager {

    private static HandlerThread startThread() {
        HandlerThread thread = new HandlerThread("BackgroundHandlerTaskManager");
        thread.start();
        return thread;
    }

    public HandlerTaskManager() {
        // getLooper blocks until the started thread has prepared its looper.
        super(new Handler(startThread().getLooper()));
    }
}
