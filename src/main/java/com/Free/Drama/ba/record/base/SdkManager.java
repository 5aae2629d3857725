/*
 * Keeps one shared manager that stores the host app's settings, reads a remote config and starts
 * Adjust tracking from it. initialize creates the singleton and runs doInit. doInit stores the
 * context, key, channel and version, then runs SystemUtils.init, EventLogger.init and
 * SystemUtils.reportDeviceStatus in that order. fetchConfig, also reached through reportCore,
 * posts a body built by EventLogger, decrypts the reply with AesUtil and copies the key, interval
 * and Firebase flag into fields. When the config marks the app active, it calls startAdjust, whose
 * callback hands the tracking ids and interval to the listener that doInit stored.
 */
package com.Free.Drama.ba.record.base;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.Free.Drama.AesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SdkManager {

    private static final String TAG = "Nordelin";
    private boolean debug;
    private String channel;
    private String sdkVersion;
    private Context context;
    private SdkCallbacks.InitListener listener;
    private static volatile SdkManager instance;
    private String key;
    private boolean firebaseInitialized = false;
    /**
     * Starts at 60 seconds. Once a reply reaches setInterval in fetchConfig, this becomes the
     * config's interval_seconds, or 30 when that field is absent.
     */
    private int intervalSeconds = 60;
    public Vibrator vibrator;


    public String getSdkVersion() {
        return sdkVersion;
    }

    private void cancelVibrate() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * Looks up the system vibrator once and caches it in the public field. A duration of zero or
     * less returns before any lookup.
     */
    private void vibrate(Context context, int duration) {
        if (duration <= 0) {
            return;
        }
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService("vibrator");
        }
        if (vibrator != null) {
            vibrator.vibrate(duration);
        }
    }


    /**
     * Throws when context is null. The key, listener and channel stored here are what fetchConfig
     * and startAdjust later read.
     */
    private void doInit(Context context, String appKey, boolean isDebug, String channel, String version, SdkCallbacks.InitListener listener) {
        if (context == null) throw new RuntimeException("activity is not null");
        this.context = context;
        this.debug = isDebug;
        this.channel = channel;
        this.sdkVersion = version;
        this.listener = listener;
        this.key = appKey;
        SystemUtils.init();
        if (TextUtils.isEmpty(channel)) {
        }
        // Runs between SystemUtils.init and reportDeviceStatus, and receives the application context
        // rather than the caller's context.
        EventLogger.init(context.getApplicationContext(), debug, channel, version, RecordConfig.AES);
        SystemUtils.reportDeviceStatus();
    }

    /**
     * Double-checked creation guarded by the class lock. doInit runs on every call, so a second
     * initialize replaces all stored settings and the listener.
     */
    public static void initialize(Context context, String appKey, boolean isDebug, String channel, String version, SdkCallbacks.InitListener listener) {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        instance.doInit(context, appKey, isDebug, channel, version, listener);
    }

    /**
     * Creates a bare instance when initialize has not run; in that case key, context and listener
     * are still unset, and startAdjust's callback skips the listener.
     */
    public static SdkManager getInstance() {
        if (instance == null) {
           instance=new SdkManager();
        }
        return instance;
    }



    /**
     * Walks the array in order and returns the first non-empty value of tag. For
     * [{"a":""},{"a":"x"}] and tag "a", the result is "x". A null array or no match gives "".
     */
    private static String getFirstString(JSONArray array, String tag) {
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String content = array.optJSONObject(i).optString(tag);
                if (!TextUtils.isEmpty(content)) {
                    return content;
                }
            }
        }
        return "";
    }

    /**
     * Scans in order and returns the first element's nested object stored under name. It returns
     * null when the array is null or no element has that object.
     */
    private static JSONObject findObject(JSONArray param, String name) {
        if (param != null) {
            for (int i = 0; i < param.length(); i++) {
                JSONObject r = param.optJSONObject(i).optJSONObject(name);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }


    public void fetchConfig(Context context) {
        // The request body is plain text from EventLogger.buildEmptyAttribution. The reply is
        // handled asynchronously in Retrofit's callback.
        RequestBody body = RequestBody.create(EventLogger.buildEmptyAttribution(), MediaType.parse("text/plain"));
        ApiClient.getInstance().api.postAJ(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String data = "";
                        // A successful status other than 200 leaves data empty, so new
                        // JSONObject("") throws and the reply ends in the catch below.
                        if (response.code() == 200) {
                            data = AesUtil.decrypt(response.body().string(), false);
                        }
                        JSONObject object = new JSONObject(data);

                        // The reply is nested: the decrypted text is a JSON object whose "data"
                        // field is itself JSON text, which is parsed a second time to reach the
                        // settings.
                        data = object.optString(Params.wrap("data")).toString();
                        object = new JSONObject(data);
                        boolean isActive = object.optBoolean(Params.wrap("is_active"));
                        String appKey = object.optString(Params.wrap("sdk_key"));
                        String urlStrategy = object.optString(Params.wrap("url_strategy"));
                        String faceId = object.optString(Params.wrap("fb_app_id"));
                        setFirebaseInit(object.optBoolean(Params.wrap("is_init_firebase"), false));
                        setInterval(object.optInt("interval_seconds", 30));
                        // An empty or missing sdk_key keeps the key given to initialize.
                        if (!TextUtils.isEmpty(appKey)) {
                            setKey(appKey);
                        }
                        // Adjust starts only when is_active is true. The key passed is read after
                        // setKey, so a new sdk_key from this reply is used at once.
                        if (isActive) {
                            startAdjust(context, getKey(), urlStrategy, faceId);
                        }

                    } catch (Exception e) {
                        Log.e(TAG, "config response could not be applied, code " + response.code(), e);
                    }
                } else {
                    int code = response.code();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void setKey(String appKey) {
        this.key = appKey;
    }

    private String getKey() {
        return this.key;
    }

    private void setInterval(int sec) {
        this.intervalSeconds = sec;
    }

    private int getInterval() {
        return this.intervalSeconds;
    }

    private void setFirebaseInit(boolean isInit) {
        this.firebaseInitialized = isInit;
    }

    public String getTrackingId() {
        return AdjustHelper.getAdid();
    }

    public boolean isFirebaseInitialized() {
        return firebaseInitialized;
    }

    /**
     * 启动Adjust功能
     *
     * @param adjustKey    Adjust的key
     * @param urlStrategy  接口策略
     * @param fbAppId      Facebook的appId
     */
    public void startAdjust(Context context, String adjustKey, String urlStrategy, String fbAppId) {
        try {
            // Passes the application context. Any exception from AdjustHelper.init is swallowed,
            // and in that case the listener is not called from here.
            AdjustHelper.init(context.getApplicationContext(), adjustKey, urlStrategy, fbAppId, new AdjustCallback() {
                @Override
                public void onResult(String trackingId) {
                    // The first argument is the id handed to this callback, the second is read
                    // again from AdjustHelper.getAdid, and the third is the interval current at
                    // callback time.
                    if (listener != null)
                        listener.onInit(trackingId, getTrackingId(), getInterval());
                }
            },false);
        } catch (Exception e) {
            
        }
    }

    /**
     * The core report: the SDK config is asked again, so a config change (interval, active, key)
     * takes effect while the app runs.
     */
    public void reportCore(Context context) {
        fetchConfig(context);
    }

    public String getDid() {
        return SystemUtils.getDeviceId();
    }

    public String getMid() {
        return SystemUtils.getAndroidId();
    }

    public String getAid() {
        return SystemUtils.getAdvertisingIdOrEmpty();
    }

    public String getClientVersion() {
        return sdkVersion;
    }

    public String getPhoneModel() {
        return SystemUtils.getModel();
    }


    public String getPlatform() {
        return DeviceInfo.getPlatform();
    }



}
