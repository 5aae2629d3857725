/*
 * Keeps static play-tracking state shared by every caller and turns it into three EventLogger
 * events. reportEfficientPlay sends an event each time at least 10 seconds have passed since the
 * last report, after subtracting the spans collected by startTiming/pauseTiming pairs.
 * reportCompleteIfNeeded sends once per resetCompleteReport, and reportVideoEnd sends on every
 * call. reset clears the timing state but not the completion flag.
 */
package com.torlerel.drama.utils;

import com.Free.Drama.ba.record.base.EventLogger;

import java.util.HashMap;

/**
 * 视频上报工具类
 * 处理视频播放过程中的各种上报逻辑
 */
public class VideoReportHelper {
    private static final String TAG = "ReportDramUtil";
    
    // efficient play 上报相关变量
    public static long lastReportTimeMillis = 0;
    private static long resumeTimeMillis = 0;
    private static long pausedDurationMillis = 0; // 累计暂停时长
    
    // video_complete 上报标志
    private static boolean completeReportPending = true;

    /**
     * 上报 efficient play 事件
     * 扣除暂停时长后 >=10 秒视为有效播放
     */
    public static void reportEfficientPlay(long skitId, int index, int realDuration) {
        // The first call after reset only starts the clock and reports nothing.
        if (lastReportTimeMillis == 0) {
            lastReportTimeMillis = System.currentTimeMillis();
            return;
        }
        
        // Example: last report at 0 ms with 3000 ms subtracted. A call at 12000 gives 9000 and
        // waits; a call at 13000 gives 10000 and reports. The clock then restarts and the
        // subtracted time goes back to 0.
        if (System.currentTimeMillis() - lastReportTimeMillis - pausedDurationMillis >= 10000L) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(skitId));
            params.put("index", String.valueOf(index));
            params.put("drama_duration", String.valueOf(realDuration));
            EventLogger.trackEvent("u_start_video_efficient", params);
            
            lastReportTimeMillis = System.currentTimeMillis();
            pausedDurationMillis = 0;
        }
    }

    /**
     * 重置 video_complete 状态
     */
    public static void resetCompleteReport() {
        completeReportPending = true;
    }

    /**
     * 记录计时起点
     */
    public static void startTiming() {
        resumeTimeMillis = System.currentTimeMillis();
    }

    /**
     * 将自计时起点以来的时长计入暂停时长
     */
    public static void pauseTiming() {
        // Without a preceding startTiming this adds nothing, so a repeated pauseTiming does not
        // count the same span twice.
        if (resumeTimeMillis == 0) return;
        
        long pauseStartTime = System.currentTimeMillis();
        long pauseDuration = pauseStartTime - resumeTimeMillis;
        pausedDurationMillis += pauseDuration;
        resumeTimeMillis = 0;
    }

    /**
     * 重置播放统计数据
     */
    public static void reset() {
        lastReportTimeMillis = 0;
        resumeTimeMillis = 0;
        pausedDurationMillis = 0;
    }

    /**
     * 检查并上报 video_complete 事件
     */
    public static void reportCompleteIfNeeded(float progress, long skitId, int index) {
        if (!completeReportPending) return;
        
        // 进度大于 90% 即上报（progress >= 90.0f）
        if (progress >= 90.0f) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(skitId));
            params.put("index", String.valueOf(index));
            EventLogger.trackEvent("u_start_video_complete", params);
            // Cleared here, so later calls return at the check above until resetCompleteReport.
            // For example, 89.9 does nothing and 90.0 reports once.
            completeReportPending = false;
        }
    }

    /**
     * 上报 video_end 事件
     */
    public static void reportVideoEnd(long skitId, int index, int realDuration) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(skitId));
        params.put("index", String.valueOf(index));
        params.put("drama_duration", String.valueOf(realDuration));
        EventLogger.trackEvent("u_start_video_end", params);
    }
}
