/*
 * Static helpers that send named events with string parameters to EventLogger.trackEvent. The two
 * page helpers send nothing when ChannelUtils reports a null or empty channel for the app context.
 * The other three always send, each with an empty map.
 */
package com.Free.Drama.common.record;

import android.text.TextUtils;

import com.Free.Drama.app.MineApplication;
import com.Free.Drama.common.Utils.ChannelUtils;
import com.Free.Drama.ba.record.base.EventLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件辅助类
 */
public class RecordEvents {

    public static void recordPageEnter(String pageId) {
        if (TextUtils.isEmpty(ChannelUtils.getChannel(MineApplication.getAppContext()))) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("INTERFACE-IDENTIFIER-PAGE-NUMBER", pageId);
        EventLogger.trackEvent("BEGIN-ENTER-INTERFACE-SCREEN", params);
    }

    public static void recordPageExit(String pageId, long duration) {
        if (TextUtils.isEmpty(ChannelUtils.getChannel(MineApplication.getAppContext()))) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("INTERFACE-IDENTIFIER-PAGE-NUMBER", pageId);
        // The duration is sent as its decimal text, e.g. 1500 becomes "1500"; its unit is whatever
        // the caller passed.
        params.put("DURATION-TIME-LENGTH-PERIOD", String.valueOf(duration));
        EventLogger.trackEvent("BEGIN-EXIT-INTERFACE-DISPLAY", params);
    }

    public static void recordAppStart() {
        EventLogger.trackEvent("APPLICATION-START-PROCESS-LOAD", new HashMap<>());
    }
    public static void recordCoreGameplay() {
        EventLogger.trackEvent("core_gameplay", new HashMap<>());
    }

    public static void recordExtractSuccess() {
        EventLogger.trackEvent("extract_success", new HashMap<>());
    }
}
