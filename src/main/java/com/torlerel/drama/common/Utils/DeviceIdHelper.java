/*
 * Starts the device-id SDK through its Main class and asks it for identifiers, reporting each
 * result as an analytics event through EventLogger. queryDeviceIds starts a query and stores two
 * data values. The query's callback, fetchSmIds, logs the returned id and then starts two more
 * requests, one for a label and one for an OAID. Each of those requests logs its own result when
 * its callback runs. Every event goes through reportGet and carries the elapsed milliseconds since
 * its own request began.
 */
package com.torlerel.drama.common.Utils;

import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.Free.Drama.ba.record.base.EventLogger;

import java.util.HashMap;

public final class DeviceIdHelper {

    /**
     * The private constructor keeps this static-only helper from being instantiated.
     */
    private DeviceIdHelper() {

    }


    /**
     * A null context or an empty id returns without calling the SDK. Any exception thrown by
     * Main.init is printed and swallowed, so the caller carries on.
     */
    public static void init(Context context, String id) {
        if (context == null || TextUtils.isEmpty(id)) {
            return;
        }
        try {
            Main.init(context.getApplicationContext(), id, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs as the getQueryID callback. It first reports the id with the time since the query
     * started. Each follow-up request then takes its own timestamp just before it starts, so its
     * reported time covers only that call. For example, a label that arrives 120 ms after
     * labelStartTs is logged with time "120".
     */
    private static void fetchSmIds(long startTs, Context context, String result) {
        reportGet("get_sm_id", result, null, null,
                System.currentTimeMillis() - startTs);
        // fetch device label and oaid after we get smid
        final long labelStartTs = System.currentTimeMillis();
        Main.getDeviceLabel(1, label -> reportLabel(result, labelStartTs, label));
        final long oaidStartTs = System.currentTimeMillis();
        Main.getOpenAnmsID(context.getApplicationContext(), oaid -> reportOaid(result, oaidStartTs, oaid));
    }

    /**
     * The OAID goes in the sm_oaid slot with a null label, so the event holds sm_id and sm_oaid
     * (each only if non-empty), plus status and time.
     */
    private static void reportOaid(String sm_id, long startTs, String oaid) {
        reportGet("get_sm_oaid", sm_id, null, oaid, System.currentTimeMillis() - startTs);
    }

    // 获取一些关键值
    public static void queryDeviceIds(Context context, String channel, String deviceId, String ipCountry) {

        // A null context returns before any SDK call. An empty channel defaults to "google". Null
        // ids become "", so the joined string never contains the text "null": deviceId "abc" with
        // a null ipCountry sends "abc&".
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "google";
        }
        if (deviceId == null) {
            deviceId = "";
        }
        if (ipCountry == null) {
            ipCountry = "";
        }

        // The timestamp is taken before the query, so the get_sm_id time covers the whole wait for
        // the result.
        final long startTs = System.currentTimeMillis();
        Main.getQueryID(context.getApplicationContext(), channel, deviceId + "&" + ipCountry,
                true, result -> DeviceIdHelper.fetchSmIds(startTs, context, result));


        // These setData calls run right after getQueryID returns, not inside its callback, so they
        // do not wait for the result.
        Main.setData("device_id", deviceId);
        Main.setData("ip_country", ipCountry);
    }


    /**
     * sm_id, sm_label and sm_oaid are each added only when non-null and non-empty, while status
     * "get" and time are always present. For example, reportGet("get_sm_id", "x", null, null, 35)
     * logs {sm_id=x, status=get, time=35}.
     */
    private static void reportGet(final String msg, String smID, String smLabel, String smOaid, long time) {
        HashMap<String, String> map = new HashMap<>();

        if (!TextUtils.isEmpty(smID)) {
            map.put("sm_id", smID);
        }

        if (!TextUtils.isEmpty(smLabel)) {
            map.put("sm_label", smLabel);
        }

        if (!TextUtils.isEmpty(smOaid)) {
            map.put("sm_oaid", smOaid);
        }

        map.put("status", "get");

        map.put("time", String.valueOf(time));

          EventLogger.trackEvent(msg, map);

    }

    /**
     * Called back with the label; the event carries the id, the label (if non-empty), status and
     * the elapsed time since labelStartTs.
     */
    private static void reportLabel(String sm_id, long startTs, String label) {
        reportGet("get_sm_label", sm_id, label, null, System.currentTimeMillis() - startTs);
    }
}
