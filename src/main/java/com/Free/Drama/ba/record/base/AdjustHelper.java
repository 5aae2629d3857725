/*
 * Wraps the Adjust SDK. init configures and starts the SDK once. Attribution then reaches
 * reportAttribution by one of two routes: the SDK's attribution listener, or a 30-second fallback
 * posted on a main-looper handler. reportAttribution flattens the attribution (or null) into a
 * string map, gives its JSON to the caller's AdjustCallback, and passes the map to
 * sendAttributionEvent, which logs a core event and updates first-init and by-SDK flags in local
 * storage. Shared static state ties the steps together: initialized gates pause, resume, getAdid
 * and any repeat of init; attributionReceived stops the fallback; initTime is the base for
 * callback durations.
 */
package com.Free.Drama.ba.record.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.Free.Drama.common.Utils.ReferrerUtils;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.GooglePlayInstallReferrerDetails;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnGooglePlayInstallReferrerReadListener;
import com.torlerel.drama.common.Utils.IdParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Adjust打点工具类
 */
public class AdjustHelper {
    private static final String TAG = "Ralbetec";
    /**
     * Set only after initSdk returns without an exception. It gates onPause, onResume, getAdid and
     * any second call to init.
     */
    private static boolean initialized;
    /**
     * Stays true until a resume is handled after init, so that init can issue the first resume
     * itself.
     */
    private static boolean firstResume = true;
    private static boolean reserved;
    /**
     * volatile so that a write made on whichever thread runs the attribution listener is seen by
     * the fallback runnable on the main looper.
     */
    private static volatile boolean attributionReceived;
    /**
     * Milliseconds recorded at init. The listener subtracts it from the current time to get the
     * duration it reports.
     */
    private static long initTime;
    private static String appToken;
    private static String urlStrategy;
    /**
     * Cache of the Adjust ID, filled by storeAdid, setAdid or the lambda in getAdid. It is null
     * until one of them runs.
     */
    private static String adid;
    private static GooglePlayInstallReferrerDetails installReferrerDetails;

    /**
     * 上报归因数据
     * 
     * @param attribution 归因对象
     */
    private static synchronized void reportAttribution(AdjustAttribution attribution, long duration, AdjustCallback callback) {
        // Every field defaults to empty except network, which defaults to the wrapped "unknown"
        // key. A missing or empty SDK value therefore still yields a network entry.
        String trackerToken = "";
        String trackerName = "";
        String network = Params.wrap("unknown");
        String campaign = "";
        String adgroup = "";
        String creative = "";
        String clickLabel = "";
        String inrChannel = "";
        
        // A null attribution, as passed by the 30-second fallback, keeps every default.
        if (attribution != null) {
            trackerToken = !TextUtils.isEmpty(attribution.trackerToken) ? attribution.trackerToken : "";
            trackerName = !TextUtils.isEmpty(attribution.trackerName) ? attribution.trackerName : "";
            network = !TextUtils.isEmpty(attribution.network) ? attribution.network : network;
            campaign = !TextUtils.isEmpty(attribution.campaign) ? attribution.campaign : "";
            adgroup = !TextUtils.isEmpty(attribution.adgroup) ? attribution.adgroup : "";
            creative = !TextUtils.isEmpty(attribution.creative) ? attribution.creative : "";
            clickLabel = !TextUtils.isEmpty(attribution.clickLabel) ? attribution.clickLabel : "";
            inrChannel = !TextUtils.isEmpty(attribution.fbInstallReferrer) ? attribution.fbInstallReferrer : "";
        }
        
        // Called even when attribution is null. The result decides whether c_video_id is added,
        // and it is also forwarded as the tf flag.
        boolean isTf = IdParser.checkAttribution(attribution);
        
        // 上报归因成功事件
        HashMap<String, String> params = new HashMap<>();
        params.put("c_type", "2");
        // The first parsed ID becomes c_video_id only when the array exists and isTf holds.
        if (IdParser.getParsedIds() != null && isTf) {
            params.put("c_video_id", IdParser.getParsedIds()[0]);
        }
        EventLogger.trackEvent("u_gy_success", params);
        
        // 构建上报参数
        HashMap<String, String> eventParams = new HashMap<>();
        // getAdid may return the not-initialised marker, or a value the Adjust callback has not
        // filled in yet.
        eventParams.put(Params.wrap("TRACKING-UNIQUE-ID-CODE"), getAdid());
        eventParams.put(Params.wrap("MONITOR-TRACKER-TOKEN-CODE"), trackerToken);
        eventParams.put(Params.wrap("MONITOR-TRACKER-LABEL-NAME"), trackerName);
        eventParams.put(Params.wrap("MARKETING-CAMPAIGN-EVENT-NAME"), campaign);
        eventParams.put(Params.wrap("ADVERTISING-GROUP-SET-CLUSTER"), adgroup);
        eventParams.put(Params.wrap("AD-CREATIVE-DESIGN-CONTENT"), creative);
        eventParams.put(Params.wrap("MARKETING-CAMPAIGN-EVENT-NAME"), clickLabel);
        eventParams.put(Params.wrap("FACEBOOK-INSTALL-REFERRER-INFO"), inrChannel);
        eventParams.put(Params.wrap("network_type"), network);
        eventParams.put(Params.wrap("INITIALIZATION-DURATION-TIME"), String.valueOf(duration));

        // The callback gets the JSON of the map as it stands now. sendAttributionEvent later adds
        // its adjust_* keys to this same map, so those keys are not in the callback's JSON.
        JSONObject jsonObject = new JSONObject(eventParams);
        if (callback != null) {
            callback.onResult(jsonObject.toString());
        }
        
        // isAdjust is true only when the SDK supplied an attribution. For example, the fallback
        // passes null, so its event carries the wrapped "unknown" network, a duration of 30000 and
        // adjust_by_sdk set to false.
        sendAttributionEvent(eventParams, isTf, network, duration, attribution != null);
    }

    /**
     * Entry point shared by the listener and the fallback. Because reportAttribution is
     * synchronized, the two routes never run a report at the same time.
     */
    static void handleAttribution(AdjustAttribution attribution, long duration, AdjustCallback callback) {
        reportAttribution(attribution, duration, callback);
    }

    /**
     * 暂停回调
     */
    public static void onPause() {
        // Does nothing before init succeeds, so pause calls made earlier are dropped.
        if (initialized) {
            Adjust.onPause();
        }
    }
    
    private static void storeAdid(String adid) {
        AdjustHelper.adid = adid;
    }

    /**
     * 恢复回调
     */
    public static void onResume() {
        // Ignored until initialized, so onResume calls made before init leave firstResume
        // untouched.
        if (initialized) {
            Adjust.onResume();
            firstResume = false;
        }
    }

    /**
     * 初始化Adjust工具类
     * 
     * @param context  上下文
     * @param appToken adjust appToken
     */
    public static void init(Context context, String appToken, String urlStrategyParam, String fbId,
            AdjustCallback callback, boolean debug) {
        // Returns silently on an empty token, a null context or a repeated call, so only the first
        // valid call configures the SDK.
        if (TextUtils.isEmpty(appToken) || initialized || context == null) {
            return;
        }

        try {
            AdjustHelper.appToken = appToken;
            AdjustHelper.urlStrategy = urlStrategyParam;
            // debug selects both the sandbox environment and verbose logging. Otherwise the SDK
            // uses production with logging suppressed.
            String environment = debug ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
            AdjustConfig config = new AdjustConfig(context, appToken, environment);
            config.setLogLevel(debug ? LogLevel.VERBOSE : LogLevel.SUPPRESS);
            // An unrecognised strategy name gives an empty list, and no URL strategy is set. A
            // null name throws inside equalsIgnoreCase and ends in the catch block below.
            List<String> urlStrategies = getUrlStrategyHosts(urlStrategyParam);
            if (!urlStrategies.isEmpty()) {
                config.setUrlStrategy(urlStrategies, true, false);
            }
            if (!TextUtils.isEmpty(fbId)) {
                config.setFbAppId(fbId);
            }
            config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {
                    // 获取和上报归因数据
                    attributionReceived = true;
                    // The flag is set before reporting, so a fallback runnable that fires
                    // afterwards skips its own report. The duration is measured from initTime.
                    handleAttribution(attribution, System.currentTimeMillis() - getInitTime(), callback);
                    // Refreshes the cached Adjust ID after each attribution change.
                    Adjust.getAdid(AdjustHelper::setAdid);
                }
            });
            
            // 设置全局自定义参数
            Adjust.addGlobalCallbackParameter(Params.wrap("device_id"), SystemUtils.getDeviceId());
            Adjust.initSdk(config);
            // Requests the ID right away; storeAdid fills the cache when the SDK answers.
            Adjust.getAdid(AdjustHelper::storeAdid);
            
            // 标记已初始化
            initialized = true;
            // initialized and initTime are set only after initSdk has succeeded. An exception
            // above leaves the helper uninitialised, so a later init call can try again.
            initTime = System.currentTimeMillis();
            
            // 设置定时任务，若30秒后未获取归因则使用默认渠道
            scheduleAttributionFallback(context, callback);
            HashMap<String, String> params = new HashMap<>();
            EventLogger.trackCoreEvent(Params.wrap("STARTUP-MODIFY-PARAMETERS-VALUES"), params, true);
            // onResume only clears firstResume once initialized is true, so this branch runs on
            // the one successful init. It gives the SDK a resume even though earlier host resumes
            // were ignored.
            if (firstResume) {
                firstResume = false;
                Adjust.onResume();
            }
        } catch (Exception e) {
            // Any failure is reported as a core event carrying the exception message, which may be
            // null, instead of propagating to the caller.
            HashMap<String, String> params = new HashMap<>();
            params.put(Params.wrap("errorMsg"), e.getMessage());
            EventLogger.trackCoreEvent(Params.wrap("init_adjust_exception"), params, true);
        }
    }


    /**
     * 获取Install Referrer
     * 
     * @return Install Referrer，若不存在则返回空字符串
     */
    public static String getInstallReferrer() {
        // All three referrer getters read the details stored on fetchInstallReferrer's success
        // path. Until then they return "" or 0.
        return installReferrerDetails != null ? installReferrerDetails.installReferrer : "";
    }

    /**
     * 获取Install Begin Timestamp
     * 
     * @return Install Begin Timestamp秒时间戳，若不存在则返回0
     */
    public static long getInstallBeginTimestamp() {
        return installReferrerDetails != null ? installReferrerDetails.installBeginTimestampServerSeconds : 0;
    }

    /**
     * 获取Referrer Click Timestamp
     * 
     * @return Referrer Click Timestamp秒时间戳，若不存在则返回0
     */
    public static long getReferrerClickTimestamp() {
        return installReferrerDetails != null ? installReferrerDetails.referrerClickTimestampServerSeconds : 0;
    }

    /**
     * 获取Adjust ID
     * 
     * @return Adjust ID，若未初始化则返回未初始化标识
     */
    public static String getAdid() {
        // Before init, returns the wrapped not-initialised key. After init, an empty cache
        // triggers a request whose result is stored only when the lambda runs. The current value,
        // possibly null or empty, is returned meanwhile. Exceptions from the SDK call are ignored.
        try {
            if (!initialized) {
                return Params.wrap("adjust_sdk_not_init");
            }
            if (TextUtils.isEmpty(adid)) {
                Adjust.getAdid(s -> AdjustHelper.adid = s);
            }
        } catch (Exception ignored) {
        }

        return adid;
    }

    static void setAdid(String adid) {
        AdjustHelper.adid = adid;
    }

    static long getInitTime() {
        return initTime;
    }

    static void setInstallReferrerDetails(GooglePlayInstallReferrerDetails installReferrerDetails) {
        AdjustHelper.installReferrerDetails = installReferrerDetails;
    }

    /**
     * 解析urlStrategy参数，返回对应的host列表
     * 
     * @param urlStrategyParam urlStrategy参数
     * @return host列表
     */
    private static List<String> getUrlStrategyHosts(String urlStrategyParam) {
        // Matching ignores case. Each named strategy lists its regional host followed by
        // adjust.com, except CN_ONLY, which has a single host.
        List<String> urlList = new ArrayList<>();

        if (urlStrategyParam.equalsIgnoreCase("URL_STRATEGY_INDIA")) {
            urlList.add("adjust.net.in");
            urlList.add("adjust.com");
        } else if (urlStrategyParam.equalsIgnoreCase("URL_STRATEGY_CHINA")) {
            urlList.add("adjust.world");
            urlList.add("adjust.com");
        } else if (urlStrategyParam.equalsIgnoreCase("URL_STRATEGY_CN")) {
            urlList.add("adjust.cn");
            urlList.add("adjust.com");
        } else if (urlStrategyParam.equalsIgnoreCase("URL_STRATEGY_CN_ONLY")) {
            urlList.add("adjust.cn");
        }

        return urlList;
    }

    /**
     * 设置定时任务，30秒后若未获取归因则使用默认渠道
     * 
     * @param context  上下文
     * @param callback 回调接口
     */
    private static void scheduleAttributionFallback(Context context, AdjustCallback callback) {
        // A saved network different from the default is re-reported at once, with duration 0, null
        // params and the saved tf and by-SDK flags. In that case no timer is set.
        String adjustNetwork = SystemUtils.getSavedEncryptedString(Params.wrap("app_data"), Params.wrap("adjust_network"),
                Params.wrap("unknown"));
        // 本地已保存归因网络时直接上报
        if (!adjustNetwork.equals(Params.wrap("unknown"))) {
            boolean tf = SystemUtils.getSavedBoolean(Params.wrap("app_data"), Params.wrap("adjust_is_tf"), false);
            boolean bySdk = SystemUtils.getSavedBoolean(Params.wrap("app_data"), Params.wrap("adjust_by_sdk"), false);
            sendAttributionEvent(null, tf, adjustNetwork, 0, bySdk);
            return;
        }
        // Otherwise the runnable checks attributionReceived on the main thread. If the listener
        // has not fired by then, a null attribution is reported with duration 30000.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!attributionReceived) {
                    handleAttribution(null, 30000L, callback);
                }
            }
        }, 30000L); // 30秒后执行
    }

    /**
     * 上报Adjust完成事件
     * 
     * @param network   网络平台
     * @param isAdjust  是否由Adjust SDK回调
     */
    private static void sendAttributionEvent(HashMap<String, String> params, boolean tf, String network, long duration, boolean isAdjust) {
        // adjust_first_init reports the inverse of the stored flag. On the first call the flag is
        // false, so "true" is sent and the flag is then saved as true; later calls send "false".
        boolean isFirstInit = SystemUtils.getSavedBoolean(Params.wrap("app_data"), Params.wrap("adjust_first_init"), false);
        // Null params come from the stored-network path. Only the Adjust ID is added to the new
        // map before the common keys.
        if (params == null) {
            params = new HashMap<>();
            params.put(Params.wrap("TRACKING-UNIQUE-ID-CODE"), AdjustHelper.getAdid());
        }
        params.put(Params.wrap("adjust_is_tf"), String.valueOf(tf));
        params.put(Params.wrap("adjust_network"), network);
        params.put(Params.wrap("adjust_callback_time"), String.valueOf(duration));
        params.put(Params.wrap("adjust_first_init"), String.valueOf(!isFirstInit));
        params.put(Params.wrap("adjust_by_sdk"), String.valueOf(isAdjust));
        EventLogger.trackCoreEvent(Params.wrap("adjust_attribution"), params, true);

        // 首次初始化时设置标志
        if (!isFirstInit) {
            SystemUtils.saveBoolean(Params.wrap("app_data"), Params.wrap("adjust_first_init"), true);
        }
        // Overwritten on every call, so storage always holds the source of the latest report.
        SystemUtils.saveBoolean(Params.wrap("app_data"), Params.wrap("adjust_by_sdk"), isAdjust);
    }

    /**
     * 获取Install Referrer
     * 
     * @param context  上下文
     * @param listener 回调接口
     */
    public static void fetchInstallReferrer(Context context, ReferrerUtils.Callback listener, boolean isAdjust, ReferrerListener callback) {
        // When referrer reading is disabled, the listener is told (isAdjust, false) and no request
        // or event is made.
        if (!ReferrerUtils.enabled) {
            if (listener != null) {
                listener.onResult(isAdjust, false);
            }
            return;
        }
        // One map is reused for all three rf_req events. status moves from 0 to 1 or -1, and
        // err_msg is added only on failure.
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "0");
        EventLogger.trackCoreEvent("rf_req", params, true);

        Adjust.getGooglePlayInstallReferrer(context, new OnGooglePlayInstallReferrerReadListener() {
            @Override
            public void onInstallReferrerRead(GooglePlayInstallReferrerDetails details) {
                // On success the details are stored and only callback is notified. listener is
                // called only on the disabled and failure paths.
                setInstallReferrerDetails(details);
                if (callback != null) {
                    callback.onComplete();
                }
                params.put("status", "1");
                EventLogger.trackCoreEvent("rf_req", params, true);
            }

            @Override
            public void onFail(String msg) {
                if (listener != null) {
                    listener.onResult(isAdjust, false);
                }
                params.put("status", "-1");
                params.put("err_msg", msg);
                EventLogger.trackCoreEvent("rf_req", params, true);
            }
        });
    }

    /**
     * Bound to the main looper, so the fallback runs on the UI thread. As a static initialiser, it
     * is ready before any static method of the class runs.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Signalled after the referrer details have been stored.
     */
    public interface ReferrerListener {
        void onComplete();
    }
}
