/*
 * Queues analytics events in a Room table and uploads them in batches for types 0, 1 and 2. The
 * track methods build a flat map with standard fields and a type entry; recordEvent reads the type
 * back, and saveEvent stores a Log row on a three-thread executor. A priority-5 event is posted at
 * once when the network is up, and once four rows are pending all three types are flushed. A flush
 * loads up to 100 pending rows of one type, marks them sent, and posts an upload task to the main
 * thread; its callback deletes the rows or marks them pending again. init must run first, as it
 * creates the executor and database and stores the controller.
 */
package com.Free.Drama.ba.record.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.Free.Drama.AesUtil;
import com.Free.Drama.app.MineApplication;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.giutil.DsHelper;
import com.meltanex.transequatorially.AdSdkManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventLogger {
    private static final String TAG = "Floey";

    private static LogDatabase database;
    private static EventLogger instance;
    private static Context context;
    private static boolean debug;
    private static String channel;
    private static String sdkVersion;
    private static ExecutorService executor;
    /**
     * Maximum rows per upload batch, passed to getLogs by loadLogs.
     */
    private static int queryLimit = 100;
    /**
     * Count of pending (status 0) rows, across all types, that triggers a flush of every type.
     */
    private static int batchSize = 4;
    /**
     * Moment of the last init. Rows marked as sent before it are treated as left over from an
     * earlier process.
     */
    private static long initTime;
    /**
     * False until the first sendAllLogs after init, which uses it to run resetMarkedLogs exactly
     * once per init.
     */
    private static boolean marksReset;

    /**
     * Upload tasks are posted to the main thread; they only enqueue asynchronous calls, so no
     * network work happens there.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static RecordConfig.Controller controller;

    /**
     * Empty or null lists are dropped, so no upload task is created for them.
     */
    private static void postLogs(final int type,List<Log> logs) {
        postOnMainHandler(type,logs);
    }

    private static void postOnMainHandler(final int type,List<Log> logs) {
        if (logs != null && logs.size() != 0) {
            mainHandler.post(new LogUploadTask(logs,type));
        }
    }

    /**
     * Runs the flush on the executor so callers never block on database access.
     */
    public static void flushAsync(final int type) {
        executor.execute(new Runnable() {
            public void run() {
                EventLogger.flushLogs(type);
            }
        });
    }

    static void flushLogs(int type) {
        sendAllLogs(type);
    }

    /**
     * The caller's map is mutated on the executor thread, so it must not be reused after
     * recordEvent.
     */
    private static void saveEvent(final Map<String, String> event, final int type, final int priority) {
        executor.execute(new Runnable() {
            public void run() {
                // Re-writes the type entry with the value recordEvent resolved, which is 2 when
                // the original entry was missing or unparsable.
                event.put(Params.wrap("REDIRECTION-CATEGORY-TYPE-KIND"), String.valueOf(type));
                Log log = new Log();
                log.id = UUID.randomUUID().toString();
                log.message = (new JSONObject(event)).toString();
                log.type = type;
                log.priority = priority;
                log.timestamp = System.currentTimeMillis();
                // 高优先级事件在有网络时立即上传
                if (priority == 5 && SystemUtils.isNetworkAvailable()) {
                    // Stored as already in flight (status 1), so loadLogs, which selects status 0,
                    // will not send this row a second time.
                    log.status = 1;
                    EventLogger.getDatabase().logDao().insert(log);
                    List<Log> logs = new ArrayList();
                    logs.add(log);
                    EventLogger.postLogs(type,logs);
                } else {
                    EventLogger.getDatabase().logDao().insert(log);
                }
                // countByStatus takes no type, so four pending rows of any mix flush all three
                // types.
                if (EventLogger.getDatabase().logDao().countByStatus(0) >= EventLogger.getBatchSize()) {
                    // Each flushLogs call runs synchronously on this executor thread, one type
                    // after another under sendAllLogs' lock.
                    EventLogger.flushLogs(0);
                    EventLogger.flushLogs(1);
                    EventLogger.flushLogs(2);
                }

            }
        });
    }

    /**
     * Runs after a successful upload; the rows are removed by the entity objects loaded for that
     * batch.
     */
    private static void deleteLogs(int type ,List<Log> logs) {
        executor.execute(new Runnable() {
            public void run() {
                if (logs != null && logs.size() > 0) {
                    EventLogger.getDatabase().logDao().delete(logs);
                }
            }
        });
    }

    /**
     * Resets the same Log objects that were uploaded back to status 0 and writes them, so the next
     * flush picks them up again.
     */
    private static void markLogsUnsent(int type,List<Log> logs) {
        executor.execute(new Runnable() {
            public void run() {
                if (logs != null && logs.size() > 0) {
                    Iterator iterator = logs.iterator();

                    while(iterator.hasNext()) {
                        Log log = (Log)iterator.next();
                        log.status = 0;
                    }

                    EventLogger.getDatabase().logDao().update(logs);
                }

            }
        });
    }

    /**
     * Marking the batch as status 1 before returning is what moves the loop in sendAllLogs
     * forward: the next call sees only rows still at 0. For example, 250 pending rows give batches
     * of 100, 100 and 50, then an empty list ends the loop.
     */
    private static List<Log> loadLogs(int type) {
        List<Log> logs = database.logDao().getLogs(type, 0, queryLimit);
        if (logs != null && logs.size() > 0) {
            Iterator iterator = logs.iterator();

            while(iterator.hasNext()) {
                Log log = (Log)iterator.next();
                log.status = 1;
            }

            database.logDao().update(logs);
        }

        return logs;
    }

    /**
     * Synchronized, so flushes of different types from the executor threads run one at a time, and
     * the one-time reset cannot overlap a load.
     */
    private static synchronized void sendAllLogs(int type) {
        try {
            if (!marksReset) {
                marksReset = true;
                resetMarkedLogs();
            }
            // Without a network nothing is loaded, so rows stay at status 0 for a later flush.
            if (SystemUtils.isNetworkAvailable()) {
                for(
                        List<Log> logs = loadLogs(type);
                        logs != null && logs.size() > 0;
                        logs = loadLogs(type)) {
                    postLogs(type,logs);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each row's stored message is parsed back into JSON and given fresh common fields. An
     * exception stops the loop and leaves the payload holding only the rows handled so far, and
     * the body is still encrypted and returned.
     */
    public static String buildUploadBody( List<Log> logs) {
        JSONObject body = new JSONObject();

        try {
            JSONArray payLoadArray = new JSONArray();
            if (logs != null && logs.size() > 0) {
                Iterator iterator = logs.iterator();

                while(iterator.hasNext()) {
                    Log log = (Log)iterator.next();
                    JSONObject payLoadObj = new JSONObject(log.message);
                    payLoadObj = addCommonParams(payLoadObj);
                    payLoadArray.put(payLoadObj);
                }
            }

            body.put(Params.wrap("payload"), payLoadArray);
            // The query string is rebuilt on every upload, so its timestamp and nonce are fresh
            // for each request.
            body.put(Params.wrap("query"), buildEncodedParams());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String requestBody = body.toString();
        // The controller supplied to init decides the wire format of the encrypted body.
        requestBody = controller.encrypt(requestBody);

        return requestBody;
    }

    /**
     * Called from the upload callback on a successful response; the delete runs on the executor.
     */
    static void onUploadSuccess(int type,List logs) {
        deleteLogs(type,logs);
    }

    /**
     * Called from the upload callback on failure or a non-success response.
     */
    static void restoreLogs(int type,List logs) {
        markLogsUnsent(type,logs);
    }

    static LogDatabase getDatabase() {
        return database;
    }

    static int getBatchSize() {
        return batchSize;
    }

    /**
     * The type comes from the map's type entry. For example "1" gives 1, while a missing entry
     * makes parseInt throw and leaves the default of 2.
     */
    public static void recordEvent(final Map<String, String> event, final int priority) {
        int cls = 2;

        try {
            cls = Integer.parseInt(event.get(Params.wrap("REDIRECTION-CATEGORY-TYPE-KIND")));
        } catch (Exception ignored) {
        }

        saveEvent(event, cls, priority);
    }

    public static void init(Context context, boolean debug, String channel,
                            String sdkVersion, RecordConfig.Controller controller) {
        // All fields must be set before the flushes below, because building the upload body reads
        // channel, sdkVersion and controller.
        EventLogger.context = context;
        EventLogger.debug = debug;
        EventLogger.channel = channel;
        EventLogger.sdkVersion = sdkVersion;
        EventLogger.controller = controller;
        // The database is created before the executor starts any task that reads it.
        database = LogDatabase.create(context, Params.wrap("getNgister"));
        // Three threads let saving, deleting and resetting run concurrently with a flush, which is
        // serialized separately by sendAllLogs' lock.
        executor = Executors.newFixedThreadPool(3);



        // Sends rows left pending from earlier runs, one task per type. The first send also makes
        // rows an earlier run left marked as sent pending again.
        initTime = System.currentTimeMillis();
        // Cleared so the first sendAllLogs after this init runs resetMarkedLogs with the new
        // initTime.
        marksReset = false;
        flushAsync(0);
        flushAsync(1);
        flushAsync(2);
    }

    /** Runs under sendAllLogs' lock. Rows of this run marked as sent are still being sent. */
    private static void resetMarkedLogs() {
        // Integer.MAX_VALUE as the limit makes each query return every status-1 row of that type.
        for (int type = 0; type <= 2; type++) {
            List<Log> stale = new ArrayList<>();
            for (Log log : database.logDao().getLogs(type, 1, Integer.MAX_VALUE)) {
                if (log.timestamp < initTime) {
                    log.status = 0;
                    stale.add(log);
                }
            }
            if (!stale.isEmpty()) {
                database.logDao().update(stale);
            }
        }
    }

    /**
     * The same object is changed and returned. All puts share one try, so an exception from any
     * getter skips every later field. With org.json, putting a null value removes the key instead
     * of storing null.
     */
    private static JSONObject addCommonParams(JSONObject data) {
        try {
            // A new report_id is made on each upload attempt, so a resent row carries a different
            // one each time.
            data.put(Params.wrap("report_id"), SystemUtils.randomUuidString());
            data.put("ANDROID-UNIQUE-IDENTIFIER-CODE", SystemUtils.getAndroidId());
            data.put("SOFTWARE-VERSION-LABEL-NAME", sdkVersion);
            data.put("PHONE-MODEL-DESIGN-NAME", SystemUtils.getModel());
            data.put("PHONE-BRAND-MANUFACTURER-LABEL", SystemUtils.getBrand());
            data.put("DEVICE-PRODUCER-MAKER-COMPANY", SystemUtils.getManufacturer());
            data.put("SYSTEM-VERSION-NUMBER-RELEASE", SystemUtils.getOsVersion());
            data.put("DISPLAY-METRICS-DIMENSIONS-SIZE", SystemUtils.getResolution());
            data.put("DEVICE-SERIAL-NUMBER-IDENTIFIER", DeviceInfo.getDeviceSerial());
            data.put("NETWORK-PROVIDER-OPERATOR-NAME", SystemUtils.getOperatorName());
            data.put("SCREEN-DIAGONAL-MEASURE-LENGTH", "" + SystemUtils.getScreenInches());
            data.put("DISTRIBUTION-PATH-CHANNEL-LABEL", channel);
            data.put("LONGITUDE-COORDINATE-POSITION-LOC", DeviceInfo.getLongitude());
            data.put(Params.wrap("country"), SystemUtils.getSavedCountry());
            data.put("LOCAL-REGION-COUNTRY-TERRITORY", SystemUtils.getCountryCode());
            data.put("cy", SystemUtils.getSavedCountry());
            data.put("user_id", UserAccountManager.getInstance().getUserId());
            data.put("ANONYMOUS-ID-ADVERTISING-CODE", DeviceInfo.getOaid());
            data.put("LATITUDE-COORDINATE-POSITION-LOC", DeviceInfo.getLatitude());
            data.put(Params.wrap("sdk_version"), sdkVersion);
            data.put("APPLICATION-PACKAGE-LABEL-NAME", SystemUtils.getAppPackage());
            data.put("TRACKING-UNIQUE-ID-CODE", AdjustHelper.getAdid());
            data.put(Params.wrap("LIBRARY-VERSION-LABEL-NAME"), AdSdkManager.getInstance().getSdkVersion());
        } catch (Exception ignored) {

        }

        return data;
    }

    /**
     * Always returns 5, so every event from trackEvent and trackCoreEvent takes the
     * immediate-upload path when the network is available.
     */
    private static int getPriority(String event) {
        int priority = 5;
        return priority;
    }

    /**
     * Copies the caller's data so their map is left untouched; the standard keys below replace any
     * same-named caller entries, and the type is fixed at 0.
     */
    public static void trackEvent(String event, Map<String, String> data) {
        Map<String, String> event2Post = new HashMap();
        if (data != null && data.size() > 0) {
            event2Post.putAll(data);
        }

        try {
            event2Post.put(Params.wrap("OCCURRENCE-LABEL-IDENTIFIER-NAME"), event);
            event2Post.put(Params.wrap("device_id"), SystemUtils.getDeviceId());
            event2Post.put(Params.wrap("network_type"), SystemUtils.getNetworkType());
            event2Post.put(Params.wrap("timestamp"), String.valueOf(System.currentTimeMillis()));
            event2Post.put(Params.wrap("system_time"), String.valueOf(System.currentTimeMillis()));
            event2Post.put(Params.wrap("event_id"), SystemUtils.randomUuidString());
            event2Post.put(Params.wrap("REDIRECTION-CATEGORY-TYPE-KIND"), String.valueOf(0));
            recordEvent(event2Post, getPriority(event));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String buildEncodedParams() {
        // The expiry is the current time in seconds plus 300, for example 1000 gives "1300", a
        // five-minute window.
        String et = System.currentTimeMillis() / 1000L + 300L + "";
        String non = UUID.randomUUID().toString();
        // A LinkedHashMap keeps the insertion order below, so the encoded string always lists the
        // keys in this order.
        Map<String, String> params = new LinkedHashMap();
        params.put(Params.wrap("version_name"), sdkVersion);
        params.put(Params.wrap("version_code"), SystemUtils.getVersionCode(context) + "");
        params.put(Params.wrap("channel_name"), channel);
        params.put(Params.wrap("box_pkg_name"), SystemUtils.getAppPackage());
        params.put(Params.wrap("network_type"), SystemUtils.getNetworkType());
        params.put(Params.wrap("et"), et);
        params.put(Params.wrap("nonce_str"), non);
        // The signature covers an empty string, the expiry and the nonce, so it must be computed
        // after both are generated.
        params.put(Params.wrap("ngister"), controller.sign(context, "", et, non));
        params.put(Params.wrap("sign_type"), String.valueOf(3));
        params.put(Params.wrap("platform"), "android");
        params.put(Params.wrap("android_id"), SystemUtils.getAndroidId());
        params.put(Params.wrap("device_id"), SystemUtils.getDeviceId());
        params.put(Params.wrap("country"), SystemUtils.getSavedCountry());
        params.put(Params.wrap("local_country"), SystemUtils.getCountryCode());
        params.put(Params.wrap("oaid"), DeviceInfo.getOaid());
        params.put(Params.wrap("os_version"), SystemUtils.getOsVersion());
        params.put(Params.wrap("ad_version_name"), AdSdkManager.getInstance().getSdkVersion());
        params.put(Params.wrap("phone_model"), SystemUtils.getModel());
        params.put(Params.wrap("phone_brand"), SystemUtils.getBrand());
        StringBuilder result = new StringBuilder();
        Iterator iterator = params.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry)iterator.next();
            // Adds '&' before every pair except the first.
            if (result.length() > 0) {
                result.append('&');
            }

            try {
                result.append(URLEncoder.encode((String)entry.getKey(), "UTF-8"));
                result.append('=');
                result.append(URLEncoder.encode((String)entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return result.toString();
    }

    /**
     * Wraps install attribution times and the current query string into JSON, then encrypts the
     * result with AesUtil.
     */
    public static String buildAttributionParams(String attribution, Long referrerTime, Long installBeginTime) {
        JSONObject installAttributionObject = new JSONObject();

        try {
            installAttributionObject.put("refer", attribution);
            installAttributionObject.put("referrer_timestamp_server", referrerTime);
            installAttributionObject.put("install_timestamp_server", installBeginTime);
            installAttributionObject.put("query", buildEncodedParams());
            installAttributionObject.put("ds", DsHelper.getDs(MineApplication.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return AesUtil.encrypt(installAttributionObject.toString(), false);
    }

    /**
     * Same shape as buildAttributionParams but with an empty referrer, zero timestamps and no ds
     * field.
     */
    public static String buildEmptyAttribution() {
        JSONObject installAttributionObject = new JSONObject();

        try {
            installAttributionObject.put("refer", "");
            installAttributionObject.put("referrer_timestamp_server", 0);
            installAttributionObject.put("install_timestamp_server", 0);
            installAttributionObject.put("query", buildEncodedParams());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return AesUtil.encrypt(installAttributionObject.toString(), false);
    }

    public static void trackCoreEvent(String eventName, Map<String, String> data, boolean coreLog) {
        Map<String, String> event2Post = new HashMap();
        if (data != null && data.size() > 0) {
            event2Post.putAll(data);
        }

        try {
            event2Post.put(Params.wrap("OCCURRENCE-LABEL-IDENTIFIER-NAME"), eventName);
            event2Post.put(Params.wrap("device_id"), SystemUtils.getDeviceId());
            event2Post.put(Params.wrap("network_type"), SystemUtils.getNetworkType());
            event2Post.put(Params.wrap("timestamp"), String.valueOf(System.currentTimeMillis()));
            event2Post.put(Params.wrap("system_time"), String.valueOf(System.currentTimeMillis()));
            event2Post.put(Params.wrap("event_id"), SystemUtils.randomUuidString());
            // coreLog picks type 1, otherwise 2, which recordEvent later reads back to choose the
            // queue.
            event2Post.put(Params.wrap("REDIRECTION-CATEGORY-TYPE-KIND"), coreLog ? String.valueOf(1) : String.valueOf(2));

            recordEvent(event2Post, getPriority(eventName));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Priority 0 never matches the immediate path, so these events always wait in the table for a
     * batch flush.
     */
    public static void trackLowPriorityEvent(String eventName, Map<String, String> data, boolean coreLog) {
        Map<String, String> event2Post = new HashMap();
        if (data != null && data.size() > 0) {
            event2Post.putAll(data);
        }

        try {
            event2Post.put(Params.wrap("OCCURRENCE-LABEL-IDENTIFIER-NAME"), eventName);
            event2Post.put(Params.wrap("device_id"), SystemUtils.getDeviceId());
            event2Post.put(Params.wrap("network_type"), SystemUtils.getNetworkType());
            event2Post.put(Params.wrap("timestamp"), String.valueOf(System.currentTimeMillis()));
            event2Post.put(Params.wrap("system_time"), String.valueOf(System.currentTimeMillis()));
            event2Post.put(Params.wrap("event_id"), SystemUtils.randomUuidString());
            event2Post.put(Params.wrap("REDIRECTION-CATEGORY-TYPE-KIND"), coreLog ? String.valueOf(1) : String.valueOf(2));
            recordEvent(event2Post, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The lazy creation is not synchronized; the class keeps all its state in static fields.
     */
    public static EventLogger getInstance() {
        if (instance == null) {
            instance = new EventLogger();
        }

        return instance;
    }
}
