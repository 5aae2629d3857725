/*
 * Gathers device and environment details for logging and keeps them in static fields: identifiers,
 * screen size, locale, network type and risk signals. init reads the MAC address and Android ID,
 * measures the screen, derives a persistent device UUID and starts an asynchronous advertising-ID
 * fetch. Getters then return the cached values. Strings are persisted in SharedPreferences,
 * encrypted through AesUtil on save and decrypted on read. Background results reach callers either
 * through static fields read later or through callbacks posted to the main-thread handler. Root,
 * USB-debugging, developer-options, proxy and VPN checks feed both a JSON flag string and an
 * analytics event.
 */
package com.Free.Drama.ba.record.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.Free.Drama.AesUtil;
import com.Free.Drama.Callbacks;
import com.Free.Drama.app.MineApplication;
import com.Free.Drama.ba.LoHelper;
import com.Free.Drama.giutil.ConfigFlags;
import com.Free.Drama.giutil.RiskCheck;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * System tools
 *
 */
public class SystemUtils {
    /**
     * google id
     */
    private static String advertisingId;

    /**
     * @return advertisingId
     */
    static String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * @param advertisingId advertisingId
     */
    static void setAdvertisingId(String advertisingId) {
        SystemUtils.advertisingId = advertisingId;
    }

    /**
     * limit ad tracking flag ("1" or "0")
     */
    private static String limitAdTracking = "";

    /**
     * @param LAT
     */
    static void setLimitAdTracking(String LAT) {
        SystemUtils.limitAdTracking = LAT;
    }

    /**
     * @return LAT
     */
    public static String getLimitAdTracking() {
        // Returns at once. When the value is empty it only starts a background fetch, so an early
        // call can return "" and a later call sees "1" or "0" once the fetch has finished.
        if (TextUtils.isEmpty(limitAdTracking)) {
            fetchAdvertisingId();
        }
        return limitAdTracking;
    }

    /**
     * operator
     */
    private static String operatorCode = "";

    /**
     * resolution
     */
    private static String resolution = Params.wrap("unknown");
    /**
     * screen inches
     */
    private static double screenInches = 0.0;

    /**
     * @return mac addr
     */
    public static String getMacAddressPlain() {
        // Removes the colons, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff". Returns "" when no
        // MAC address was ever obtained.
        if (macAddress == null) {
            return "";
        }
        return macAddress.replaceAll(":", "");
    }

    /**
     * Inputs to the device UUID derivation; androidId and macAddress are filled in by init.
     */
    private static String imei;
    private static String androidId;
    private static String macAddress;
    /**
     * Derived once and reused; getDeviceId retries the derivation while this is still null.
     */
    private static UUID deviceUuid;
    /**
     * Bound to the main looper, so callbacks posted through it run on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Root-check cache: -1 means not yet checked, 1 means rooted, 0 means not rooted.
     */
    private static int rootState = -1;
    /**
     * Keeps fetchAdvertisingId from starting a second fetch; cleared by the fetch when it
     * finishes, whether or not it succeeds.
     */
    private static boolean isFetchingIds = false;
    /**
     * Read and set under the class lock in init, so the collection runs once per process.
     */
    private static boolean initialized = false;

    /**
     * Decrypts the stored value, but returns it unchanged when it is empty or equal to def, so a
     * default passes through without decryption. For example, a missing key with def "{}" yields
     * "{}".
     */
    public static String getSavedEncryptedString(String file, String key, String def) {
        SharedPreferences sharedPreferences = MineApplication.getAppContext().getSharedPreferences(file, Context.MODE_PRIVATE);
        String result = sharedPreferences.getString(key, def);
        if(!TextUtils.isEmpty(result) && !result.equals(def)) {
            return AesUtil.decrypt(result, false);
        }
        return result;
    }

    /**
     * Called from the fetch's worker thread to clear the guard.
     */
    static void setFetching(boolean fetching) {
        SystemUtils.isFetchingIds = fetching;
    }

    /**
     * handler
     *
     * @return handler
     */
    static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * init
     */
    public static void init() {
        // The flag is set before any work starts, so the collection is never repeated, even when a
        // step below throws.
        synchronized (SystemUtils.class) {
            if (!initialized) {
                initialized = true;
                // The MAC address and Android ID are read first because the UUID derivation below
                // takes them as inputs.
                loadMacAddress();
                try {
                    androidId = Settings.Secure.getString(MineApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If measuring throws, the screen fields keep their initial values.
                try {
                    resolution = screenResolution();
                    screenInches = computeScreenInches();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // deviceid
                deviceUuid = generateDeviceUuid(imei, androidId, macAddress);
                // google id
                fetchAdvertisingId();
            }
        }
    }

    /**
     * build the id
     *
     * @param imei imei
     * @param androidId android id
     * @param macAddress mac addr
     * @return id
     */
    private static String buildIdSource(String imei, String androidId, String macAddress) {
        // Uses the Android ID when imei is null or fifteen zeros, and the imei otherwise. In both
        // cases the MAC string is appended, so androidId "abc" with MAC "x" gives "abcx".
        if (imei == null || imei.equals("000000000000000")) {
            return androidId + macAddress;
        } else {
            return imei + macAddress;
        }
    }

    /**
     * generate the deviceid(uuid)
     *
     * @param imei imei
     * @param androidId android id
     * @param macAddress mac addr
     * @return uuid
     */
    public static UUID generateDeviceUuid(String imei, String androidId, String macAddress) {
        // A previously saved id always wins, so the result stays stable across launches even if
        // the inputs change. Any exception, including a malformed saved value, returns null.
        try {
            UUID id = getSavedDeviceId();
            if (id != null) {
                return id;
            }
            // nameUUIDFromBytes hashes the bytes into a name-based UUID, so the same source string
            // always yields the same id.
            UUID uuid = UUID.nameUUIDFromBytes(buildIdSource(imei, androidId, macAddress).getBytes("utf8"));
            saveDeviceId(uuid);
            return uuid;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * load mac addr
     */
    private static void loadMacAddress() {
        // If the service or the connection info throws, macAddress keeps its previous value, null
        // on first use.
        try {
            WifiManager wifiMan = (WifiManager) MineApplication.getAppContext().getSystemService(Context.WIFI_SERVICE);
            macAddress = wifiMan.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * save deviceid
     *
     * @param deviceId deviceid
     */
    private static void saveDeviceId(UUID deviceId) {
        // Stored through the encrypted-string path, in the same preferences file as the country,
        // IP result and advertising ID.
        saveEncryptedString(Params.wrap("app_data"),
                Params.wrap("key_device_id"), deviceId.toString());
    }

    /**
     *
     * @return device id
     */
    private static UUID getSavedDeviceId() {
        // The null default makes a missing key yield a null UUID. A saved string that isn't a
        // valid UUID makes UUID.fromString throw to the caller.
        String result = getSavedEncryptedString(Params.wrap("app_data"),
                Params.wrap("key_device_id"), null);
        UUID uuid = null;
        if (result != null) {
            uuid = UUID.fromString(result);
        }
        return uuid;
    }

    /**
     * @return screen solution width*height
     */
    private static String screenResolution() {
        // Built from resource display metrics as width, "x", height, e.g. "1080x2340".
        DisplayMetrics dm = MineApplication.getAppContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return screenWidth + "x" + screenHeight;
    }

    /**
     * @return inches
     */
    public static double computeScreenInches() {
        // Computes the diagonal from physical width and height in inches. For example, 1080 px at
        // 440 xdpi is 2.45 in and 2340 px at 440 ydpi is 5.32 in, giving sqrt(6.02 + 28.28) ≈
        // 5.86.
        Display display = ((WindowManager) MineApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // An int divided by a float dpi is float division, so fractional inches are kept.
        double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        double screenInches = Math.sqrt(x + y);

        return screenInches;
    }

    /**
     * get android id
     *
     * @return android id
     */
    public static String getAndroidId() {
        if (androidId == null) {
            return "";
        }
        return androidId;
    }

    /**
     * gen deviceid (come from android id, mac, imei etc.)
     *
     * @return deviceid
     */
    public static String getDeviceId() {
        // Retries the derivation when init has not run or it failed. A null result makes toString
        // throw, which is caught and turned into the fallback string.
        try {
            if (deviceUuid == null) {
                deviceUuid = generateDeviceUuid(imei, androidId, macAddress);
            }
            return deviceUuid.toString();
        } catch (Exception e) {
            return Params.wrap("device_id_not_init");
        }
    }

    /**
     * @return random uuid
     */
    public static String randomUuidString() {
        // Drops the four hyphens, turning the 36-character form into 32 hex characters.
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.trim();
        uuid = uuid.replaceAll("-", "");
        return uuid;
    }

    public static String getSdkVersion() {
        return Params.wrap("unknown");
    }

    /**
     * @param context app context
     * @return app version code
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup throws NameNotFoundException.
        int verCode = 0;
        try {
            String pkName = context.getPackageName();
            verCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verCode;
    }

    /**
     * @param context context
     * @return app version name
     */
    public static String getVersionName(Context context) {
        // Stays "" when the package lookup throws NameNotFoundException.
        String verName = "";
        try {
            String pkName = context.getPackageName();
            verName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verName;
    }

    /**
     * @return package name
     */
    public static String getAppPackage() {
        return "com.Free.Drama";
    }

    /**
     * @param key sharedpreferences key
     * @param value boolean value
     */
    public static void saveBoolean(String file, String key, boolean value) {
        // apply writes to disk in the background; later reads in this process see the new value at
        // once.
        SharedPreferences sp = MineApplication.getAppContext().
                getSharedPreferences(file, Context.MODE_PRIVATE);
        ;
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * @param key sharedpreferences key
     * @param def boolean value
     * @return boolean
     */
    public static boolean getSavedBoolean(String file, String key, boolean def) {
        SharedPreferences sharedPreferences = MineApplication.getAppContext().getSharedPreferences(file, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, def);
    }

    /**
     * @param key sharedpreferences key
     * @param value long value
     */
    public static void saveLong(String file, String key, long value) {
        SharedPreferences sp = MineApplication.getAppContext().
                getSharedPreferences(file, Context.MODE_PRIVATE);
        ;
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * @param key sharedpreferences key
     * @param def long value
     * @return long
     */
    public static long getLong(String file, String key, long def) {
        SharedPreferences sharedPreferences = MineApplication.getAppContext().getSharedPreferences(file, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, def);
    }

    /**
     * encrypt the value and save it to sharedpreferences
     *
     * @param key sharedpreferences key
     * @param value string value
     */
    public static void saveEncryptedString(String file, String key, String value) {
        // A null or empty value writes nothing, so any previously stored value stays in place.
        SharedPreferences sp = MineApplication.getAppContext().
                getSharedPreferences(file, Context.MODE_PRIVATE);
        ;
        SharedPreferences.Editor editor = sp.edit();
        if(!TextUtils.isEmpty(value)) {
            editor.putString(key, AesUtil.encrypt(value, false));
        }
        editor.apply();
    }


    /**
     * Stored encrypted; getSavedCountry returns "" when nothing has been saved.
     */
    public static void saveCountry(String plain) {
        saveEncryptedString(Params.wrap("app_data"), Params.wrap("key_real_country"), plain);
    }

    /**
     * @return country
     */
    public static String getSavedCountry() {
        return getSavedEncryptedString(Params.wrap("app_data"), Params.wrap("key_real_country"), "");
    }


    /**
     * save ip request results
     *
     * @param plain string
     */
    public static void saveIpResult(String plain) {
        saveEncryptedString(Params.wrap("app_data"), Params.wrap("key_ip_result"), plain);
    }

    /**
     * @return ip request results
     */
    public static String getSavedIpResult() {
        // Defaults to "{}", an empty JSON object, when nothing has been saved.
        return getSavedEncryptedString(Params.wrap("app_data"), Params.wrap("key_ip_result"), "{}");
    }

    /**
     * @return language(en..)
     */
    public static String getLanguage() {
        try {
            // Falls back to "ID" when the configuration cannot be read.
            return MineApplication.getAppContext().getResources().getConfiguration().locale.getLanguage();
        } catch (Exception e) {
            return "ID";
        }
    }

    /**
     * @return country
     */
    public static String getCountryCode() {
        try {
            String language = MineApplication.getAppContext().getResources().getConfiguration().locale.getCountry();
            // "GB" in any case becomes "UK". Any other region code is returned as the locale gives
            // it, which can be "".
            if("gb".equalsIgnoreCase(language)) {
                language = "UK";
            }
            return language;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return time zone short display name
     */
    public static String getTimeZoneName() {
        try {
            // false asks for the standard-time name rather than the daylight-saving one.
            return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return whether automatic time zone is enable
     */
    public static boolean isAutoTimeZone() {
        try {
            // A missing setting is logged and treated as off.
            return Settings.Global.getInt(MineApplication.getAppContext().getContentResolver(), Settings.Global.AUTO_TIME_ZONE) > 0 ? true : false;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * call back, return google id
     *
     * @param callback callback
     */
    public static void getAdvertisingIdAsync(final Callbacks.StringCallback callback) {
        // The saved id always overwrites the field first, even when callback is null. A non-empty
        // cached id is delivered at once on the caller's thread.
        advertisingId = getSavedEncryptedString(Params.wrap("app_data"), Params.wrap("key_google_id"), "");
        if (callback != null) {
            if (!TextUtils.isEmpty(advertisingId)) {
                callback.onSuccess(advertisingId);
            } else {
                // A new executor is created on each call; its single thread ends after 30 seconds
                // idle.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the worker thread because the advertising-ID lookup blocks.
                            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(MineApplication.getAppContext()).getId();
                            saveEncryptedString(Params.wrap("app_data"), Params.wrap("key_google_id"), advertisingId);
                            getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(advertisingId);
                                }
                            });
                        } catch (Exception e) {
                            // The callback still fires on failure, with the current advertisingId.
                            // That is "" when nothing was saved and the lookup failed, so callers
                            // must handle an empty id.
                            getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(advertisingId);
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * @return advertisingId, or an empty string if it is null
     */
    public static String getAdvertisingIdOrEmpty() {
        // Like getLimitAdTracking, this does not wait for the fetch, so until it finishes the
        // result is "".
        if (TextUtils.isEmpty(advertisingId)) {
            fetchAdvertisingId();
        }
        String result = advertisingId == null ? "" : advertisingId;
        return result;
    }

    /**
     *      Fetch advertisingId info.
     */
    private static void fetchAdvertisingId() {
        // Skipped while a fetch is pending. If a fetch throws, the flag is cleared so a later call
        // can retry.
        if (isFetchingIds) {
            return;
        }
        isFetchingIds = true;
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The id is saved before the tracking flag is read, so a failure in the second
                    // lookup leaves the id stored but limitAdTracking unchanged.
                    advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(MineApplication.getAppContext()).getId();
                    saveEncryptedString(Params.wrap("app_data"), Params.wrap("key_google_id"), advertisingId);
                    // A second getAdvertisingIdInfo call supplies the limit-tracking flag,
                    // recorded as "1" when enabled and "0" otherwise.
                    limitAdTracking = AdvertisingIdClient.getAdvertisingIdInfo(MineApplication.getAppContext()).isLimitAdTrackingEnabled() ?  "1" : "0";
                    setFetching(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    setFetching(false);
                }
            }
        });
    }


    /**
     * @return screen resolution width*height
     */
    public static String getResolution() {
        return resolution;
    }

    /**
     * @return phone inches
     */
    public static double getScreenInches() {
        return screenInches;
    }

    /**
     * @return is rooted (checks for an su binary, result is cached)
     */
    public static boolean checkRoot() {
        // The cached answer is reused, so only the first call touches the filesystem.
        if (rootState == 1) return true;
        else if (rootState == 0) return false;
        // Looks for an "su" file in each of these five directories; the first hit ends the scan.
        String str[] = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        for (int i = 0; i < str.length; i++) {
            try {
                File file = new File(str[i] + "su");
                if (file.exists()) {
                    rootState = 1;
                    return true;
                }
            } catch (Exception e) {
            }
        }
        // Cached as not rooted once no directory held the file.
        rootState = 0;
        return false;
    }

    /**
     * @return system version
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return phone model
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * @return phone brand
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * @return manufacturer
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * @return operator
     */
    public static String getOperatorName() {
        // Maps the operator code to a short code by prefix; an empty code or an unmatched prefix
        // gives "".
        String IdentificationCode = "";
        if (TextUtils.isEmpty(operatorCode)) return IdentificationCode;
        if (operatorCode.startsWith("46000") || operatorCode.startsWith("46002") || operatorCode.startsWith("46007")) {
            IdentificationCode = "yd";
        } else if (operatorCode.startsWith("46001") || operatorCode.startsWith("46006")) {
            IdentificationCode = "lt";
        } else if (operatorCode.startsWith("46003")) {
            IdentificationCode = "dx";
        }
        return IdentificationCode;
    }

    /**
     * @return empty string
     */
    public static String getEmptyValue() {
        return "";
    }

    /**
     * @return network state
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) MineApplication.getAppContext()
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as unavailable.
        if (connectivity == null) {
            return false;
        }
        NetworkInfo activeInfo = connectivity.getActiveNetworkInfo();
        return activeInfo != null && activeInfo.isAvailable();
    }

    /**
     * @return is enable usb debug
     */
    public static boolean isAdbEnabled() {
        boolean adbEnabled = false;
        try {
            // A missing or unreadable setting leaves the result false.
            adbEnabled = Settings.Secure.getInt(MineApplication.getAppContext().getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
        } catch (Exception e) {
        }
        return adbEnabled;
    }

    /**
     * Snapshot written by reportDeviceStatus.
     */
    public static boolean developerOptionsEnabled = false;

    /**
     * @return is open develop setting
     */
    public static boolean isDevelopmentSettingsEnabled() {
        boolean settingsEnabled = false;
        try {
            settingsEnabled = Settings.Secure.getInt(MineApplication.getAppContext().getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
        } catch (Exception e) {
        }
        return settingsEnabled;
    }

    /**
     * Snapshots written by reportDeviceStatus; vpnEnabled is also refreshed by
     * isSuspiciousNetwork.
     */
    public static boolean usbDebugEnabled = false;
    public static boolean proxyEnabled = false;
    public static boolean vpnEnabled = false;
    public static boolean rooted = false;

    /**
     * @return json of device environment flags ("1" or "0")
     */
    public static String getDeviceFlagsJson() {
        // Every value is the string "1" or "0", and the last four are recomputed by live checks on
        // each call.
        JSONObject json = new JSONObject();
        try {
            json.put("ir", "0");
            json.put("ie", "0");
            json.put("irv", "0");
            json.put("ix", "0");
            json.put("ih", "0");
            json.put("io", isAdbEnabled() ? "1" : "0");
            json.put("iw", isProxySet() ? "1" : "0");
            json.put("id", isVpnActive() ? "1" : "0");
            json.put("ids", isDevelopmentSettingsEnabled() ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Check device status and send data
     */
    public static void reportDeviceStatus() {
        try {
            // Each check reruns and refreshes the public snapshot fields before the event map is
            // built.
            usbDebugEnabled = isAdbEnabled();
            proxyEnabled = isProxySet();
            vpnEnabled = isVpnActive();
            rooted = checkRoot();
            developerOptionsEnabled = isDevelopmentSettingsEnabled();
            HashMap<String, String> maps = new HashMap<>();
            // Values are "true" or "false", produced by concatenating the boolean with "".
            maps.put(Params.wrap("isRoot"), rooted+"");
            maps.put(Params.wrap("isUserUsbDebug"), usbDebugEnabled+"");
            maps.put(Params.wrap("isWifiProxy"), proxyEnabled+"");
            maps.put(Params.wrap("isVPN"), vpnEnabled+"");
            maps.put(Params.wrap("isOpenDevelopmentSetting"), developerOptionsEnabled+"");

            // Any exception, including one from sending the event, is swallowed, so a failure
            // leaves the fields updated and goes unreported.
            LoHelper.evtAd(Params.wrap("cheating_user_status"), maps);
        } catch(Exception e) {}
    }

    /**
     * @return is set proxy
     */
    public static boolean isProxySet() {
        String host = "";
        int port = -1;
        try {
            host = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port becomes -1, and a non-numeric port throws and leaves -1. Either way
            // the result is false, so a host set with no port returns false.
            port = Integer.parseInt((portStr != null ? portStr : "-1"));
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(host) && port != -1;
    }

    /**
     * @return is set vpn
     */
    public static boolean isVpnActive() {
        try {
            // Any interface named tun0 or ppp0 counts as an active VPN; a failure to enumerate
            // interfaces returns false.
            List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nilist) {
                if (ni.getName().equals("tun0") || ni.getName().equals("ppp0")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSuspiciousNetwork() {
        // vpnEnabled is refreshed on every call, even when the switch is off and the method
        // returns false.
        vpnEnabled = isVpnActive();
        if(ConfigFlags.riskCheckSwitch == 1) {
            // Evaluated left to right with short-circuiting, so the proxy is checked first and the
            // later checks run only while the earlier ones are false.
            return isProxySet() || RiskCheck.isRisky() || vpnEnabled;
        }
        return false;
    }

    /**
     * @return network type(2g, 3g, 4g or wifi)
     */
    public static String getNetworkType() {
        // Wi-Fi returns "wifi", and mobile subtypes map to "2g", "3g" or "4g". Anything else,
        // including no connection, gives "".
        ConnectivityManager cm = (ConnectivityManager) MineApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            String type = activeNetInfo.getTypeName();
            if (type.equalsIgnoreCase("WIFI")) {
                return "wifi";
            } else if (type.equalsIgnoreCase("MOBILE")) {
                NetworkInfo networkInfo = cm.getNetworkInfo(TelephonyManager.NETWORK_TYPE_UNKNOWN);
                if (networkInfo != null && networkInfo.getType() == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                    String mobileType = "";
                    // Subtypes not listed here, such as NR, fall to default and return "".
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            mobileType = "2g";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                            mobileType = "3g";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            mobileType = "4g";
                            break;
                        default:
                            break;
                    }
                    return mobileType;
                }
            }
        }
        return "";
    }
}
