/*
 * Singleton that owns a background thread pool. preload skips empty URLs and URLs that start with
 * "file", and queues every other URL. A queued task sends a GET with 7-second connect and read
 * timeouts, logs the response code and always disconnects. execute lets other tasks share the same
 * pool.
 */
package com.torlerel.drama.utils;

import android.os.Process;
import android.text.TextUtils;

import com.Free.Drama.common.Utils.LogUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Warms remote video URLs by issuing a GET on a background pool. For remote URLs only the
 * response code is read, never the body; for local cache proxy URLs (host 127.0.0.1) the body is
 * read to the end.
 */
public class VideoPreloader {

    private final static String TAG = "PreLoadVideo";
    private final static String LOG_TAG = "PreLoadVideo";
    private static final int CORE_POOL_SIZE = 4;

    private static final int MAX_POOL_SIZE = 6;

    /**
     * Used as the keep-alive time in seconds, not as a thread count.
     */
    private static final int SPARE_POOL_SIZE = 4;

    private final Executor executor;

    /**
     * The holder class is initialised on the first call, and the JVM's class initialisation
     * creates the instance once.
     */
    public static final VideoPreloader getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Runs on the same pool as preload, so these tasks queue together with URL warm-ups.
     */
    public void execute(Runnable command) {
        executor.execute(command);
    }

    public void preload(String playUrl) {
        if (TextUtils.isEmpty(playUrl) || playUrl.startsWith("file")) {
            LogUtils.log(TAG, "playUrl="+playUrl);
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(playUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(7000);
                    connection.setReadTimeout(7000);
                    connection.connect();
                    // getResponseCode completes the request; for remote hosts the body is never
                    // read.
                    int responseCode = connection.getResponseCode();
                    LogUtils.log(LOG_TAG, "playUrl="+playUrl + "    responseCode=" + responseCode);
                    // The local cache proxy caches only while its client connection is open, so the
                    // body is read to the end before the disconnect below.
                    if ("127.0.0.1".equals(url.getHost())) {
                        try (InputStream in = connection.getInputStream()) {
                            byte[] buffer = new byte[8192];
                            while (in.read(buffer) != -1) {
                            }
                        }
                    }
                } catch (Exception e) {
                    // Every exception, including timeouts and malformed URLs, is only logged;
                    // nothing reaches the caller.
                    LogUtils.log(LOG_TAG, "playUrl="+playUrl + "    e=" + e.getMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    private VideoPreloader() {
        PriorityThreadFactory threadFactory = new PriorityThreadFactory(TAG, Process.THREAD_PRIORITY_BACKGROUND);
        // Because this queue is unbounded, ThreadPoolExecutor never creates threads beyond the
        // core size of 4; extra tasks wait in the queue.
        BlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                SPARE_POOL_SIZE, TimeUnit.SECONDS,queue, threadFactory);
    }

    /**
     * Names threads PreLoadVideo-0, PreLoadVideo-1 and so on, using an atomic counter.
     */
    private class PriorityThreadFactory implements ThreadFactory {

        private final int priority;

        private final String name;

        private final AtomicInteger threadCount = new AtomicInteger();

        public PriorityThreadFactory(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, name + "-" + threadCount.getAndIncrement()) {
                @Override
                public void run() {
                    // Process.setThreadPriority affects the calling thread, so it is called inside
                    // run to lower the priority of the pool thread itself.
                    Process.setThreadPriority(priority);
                    super.run();
                }
            };
        }
    }

    private static final class SingletonHolder {
        private static final VideoPreloader INSTANCE = new VideoPreloader();

        public static VideoPreloader getInstance() {
            return INSTANCE;
        }
    }
}
