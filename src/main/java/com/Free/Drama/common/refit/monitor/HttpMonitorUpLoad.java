/*
 * Turns request timings from HttpMonitor into analytics events, reporting only a random sample of
 * them through EventLogger under the name http_monitor.
 */
package com.Free.Drama.common.refit.monitor;

import android.content.Context;
import android.net.Uri;

import com.Free.Drama.app.MineApplication;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.ba.record.base.EventLogger;

import java.util.HashMap;

public class HttpMonitorUpLoad {

    private static final String key_last_upload_time = "key_last_upload_time";
    private Context context;

    public HttpMonitorUpLoad() {
        this.context = MineApplication.getAppContext();
    }

    public void addData(Status status) {
        if (status == null) {
            return;
        }
        // 按 5% 的比例抽样上报
        if (Math.random() < 0.05) {
            // Only path, status code and time are sent; the host is parsed just for the log line.
            // Code and time go out as strings, and a failed call shows as -1. Out of 1000 calls,
            // about 50 produce an event.
            Uri uri = Uri.parse(status.url);
            String host = uri.getHost();
            String path = uri.getPath();
            LogUtils.log("HttpMonitorUpLoad", "url=" + status.url + "   host=" + host + "   path=" + path);
            HashMap map = new HashMap();
            map.put("request_path", path);
            map.put("RESPONSE-STATUS-CODE-NUMBER", "" + status.code);
            map.put("response_time", "" + status.time);
            EventLogger.trackEvent("http_monitor",map);
        }
    }

    /**
     * Holds one request's URL, its status code (HttpMonitor passes -1 for a thrown call) and its
     * duration in milliseconds.
     */
    public static class Status {

        String url;
        int code;
        long time;
        int network_type;

        public Status(String url, int code, long time) {
            this.url = url;
            this.code = code;
            this.time = time;
        }
    }

}
