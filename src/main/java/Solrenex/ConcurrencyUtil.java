/*
 * Shares one main-thread Handler and one small background pool, both built once when the class
 * loads. The pool runs at most two threads and queues up to five tasks. NamedThreadFactory names
 * its threads, and NoOpRejectionHandler silently drops any overflow instead of throwing.
 */
package Solrenex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ConcurrencyUtil {

    /**
     * Posts work to the main looper, so runnables sent here run on the UI thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final ThreadPoolExecutor EXECUTOR;

    private static final int CORE_POOL_SIZE = 1;
    private static final int MAX_POOL_SIZE = 2;
    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final int QUEUE_CAPACITY = 5;

    static {
        final ThreadFactory threadFactory = new NamedThreadFactory();
        final RejectedExecutionHandler rejectedExecutionHandler = new NoOpRejectionHandler();
        // The bounded queue sets the order while every thread is busy: the first task starts the
        // core thread and the next five wait here. The seventh opens a second thread, and an
        // eighth is dropped.
        final BlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<>(QUEUE_CAPACITY);
        EXECUTOR = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                blockingQueue,
                threadFactory,
                rejectedExecutionHandler
        );
        // Lets even the single core thread exit after 30 idle seconds, leaving no threads alive
        // when nothing runs.
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

}
