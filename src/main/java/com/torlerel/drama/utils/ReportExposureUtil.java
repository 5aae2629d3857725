package com.torlerel.drama.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 曝光上报：收集短剧列表的曝光数据，统一上报。
 */
public class ReportExposureUtil {
    private static final String TAG = "ReportExposureUtil";

    /** 列表来源：首页 */
    public static final String TYPE_HOME = "report_type_home";
    /** 列表来源：榜单 */
    public static final String TYPE_RANK = "report_type_rank";
    /** 列表来源：返回页 */
    public static final String TYPE_BACK = "report_type_back";

    /** 待上报数据，key = tvId_reportType */
    private static final ConcurrentHashMap<String, HashMap<String, String>> pendingReports = new ConcurrentHashMap<>();

    /**
     * 立即上报所有收集的曝光数据，清空缓存。
     * 如果无待上报数据则直接返回。
     */
    public static void flush() {
        if (pendingReports.isEmpty()) {
            return;
        }
        // Values are moved out of the map one by one, so reporting iterates a fixed list. Report order
        // follows map iteration and is not fixed.
        List<HashMap<String, String>> snapshot = new ArrayList<>();
        for (String key : pendingReports.keySet()) {
            HashMap<String, String> removed = pendingReports.remove(key);
            if (removed != null) {
                snapshot.add(removed);
            }
        }
        for (HashMap<String, String> param : snapshot) {
            // Each entry is sent as a separate event.
            com.Free.Drama.ba.record.base.EventLogger.trackEvent("u_show_drama_list", param);
        }
    }

    /**
     * 收集一条曝光记录（去重）。
     * 参数：{ id: tvId, from_source: reportType }
     *
     * @param tvId      短剧 ID
     * @param reportType 来源标记，取值 {@link #TYPE_HOME}/{@link #TYPE_RANK}/{@link #TYPE_BACK}
     */
    public static void record(long tvId, String reportType) {
        // The same drama and source share one key, so a repeat record replaces the earlier one.
        // For example, tvId 42 with TYPE_HOME gives "42_report_type_home".
        String key = tvId + "_" + reportType;
        HashMap<String, String> data = new HashMap<>();
        data.put("id", String.valueOf(tvId));
        data.put("from_source", reportType);
        pendingReports.put(key, data);
    }
}
