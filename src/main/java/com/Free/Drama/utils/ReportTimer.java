package com.Free.Drama.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.Free.Drama.ba.LoHelper;

/**
 * Runs LoHelper.reportCore on the main looper while the app is in the foreground.
 */
public class ReportTimer {

    private static Context context;
    private static boolean inForeground = true;
    /**
     * The Handler is bound to the main looper, so the task always runs on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static int intervalSeconds = 30;
    private static boolean started = false;
    private static long lastReportTime = 0;

    private static Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            if (isInForeground()) {
                LoHelper.reportCore(getContext());
            }
            // The task reschedules itself even in the background; only the report is skipped. The
            // delay is intervalSeconds × 4000 ms, e.g. 30 → 120000 ms.
            getHandler().postDelayed(getReportTask(), getIntervalSeconds() * 4000L);
        }
    };

    static Handler getHandler() {
        return mainHandler;
    }

    static Runnable getReportTask() {
        return reportTask;
    }

    /**
     * Only the first call counts; its context is kept statically for every later report.
     */
    public static void start(Context activity) {
        if (started) return;
        context = activity;
        started = true;
        mainHandler.postDelayed(reportTask, intervalSeconds * 4000L);
    }

    public static void reportNow(){
        if(!started){
            return;
        }
        if(!inForeground){
            return;
        }
        // Manual reports are throttled to one per intervalSeconds × 1000 ms, e.g. 30 s. This is
        // shorter than the scheduled period.
        if((System.currentTimeMillis() - lastReportTime) < intervalSeconds * 1000L){
            return;
        }
        lastReportTime = System.currentTimeMillis();
        LoHelper.reportCore(context);
        if(mainHandler != null) {
            // Removing and reposting restarts the full scheduled delay after a manual report.
            mainHandler.removeCallbacks(reportTask);
            mainHandler.postDelayed(reportTask, intervalSeconds * 4000L);
        }
    }

    public static void setInForeground(boolean foreground) {
        inForeground = foreground;
    }

    /**
     * Takes effect the next time the task is scheduled.
     */
    public static void setIntervalSeconds(int time) {
        intervalSeconds = time;
    }

    static int getIntervalSeconds() {
        return intervalSeconds;
    }

    static Context getContext() {
        return context;
    }

    static boolean isInForeground() {
        return inForeground;
    }
}
