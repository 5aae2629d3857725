// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core, a vendor AAR not on the registries): the
// calls of torlerel common/Utils/DeviceIdHelper only. No service is reached: the query id is a UUID
// derived from the query message, the label and the OAID are empty; answers come on the main looper.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, String> data = new HashMap<>();

    public static void init(Context context, String apiKey, boolean debug) {
    }

    public static void getQueryID(Context context, String channel, String message, boolean flag, Listener listener) {
        String id = UUID.nameUUIDFromBytes((channel + "|" + message).getBytes(StandardCharsets.UTF_8)).toString();
        answer(listener, id);
    }

    public static void getDeviceLabel(int type, Listener listener) {
        answer(listener, "");
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        answer(listener, "");
    }

    public static void setData(String key, String value) {
        data.put(key, value);
    }

    private static void answer(Listener listener, String value) {
        if (listener != null) {
            main.post(() -> listener.handler(value));
        }
    }
}
