/*
 * Requests remote configuration. fetch throttles calls, builds a JSON payload from a signed query
 * string plus SDK data, sends a report event, encrypts the payload and posts it asynchronously,
 * and FbConfigCallback handles the response. buildQuery gathers app version, channel, package, OS
 * version, network type, device identifiers, country and language into a URL-style query with a
 * five-minute expiry, a random nonce and a signature. The throttle state lives in static fields
 * shared by every caller, with no synchronization shown.
 */
package mediation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import adapter.FbConfigCallback;

import api.ApiClient;

import com.Free.Drama.AesUtil;
import com.Free.Drama.ba.record.base.DeviceInfo;
import com.Free.Drama.ba.record.base.SystemUtils;
import com.meltanex.transequatorially.AdSdkManager;


import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import report.AdReportHelper;
import report.ReportSender;

import util.CryptoUtil;
import util.Secrets;

public abstract class ConfigFetcher {

    /**
     * When this is true, fetch returns at once; nothing in this class sets it.
     */
    public static boolean fetching = false;
    public static int maxFetches = 0;
    /**
     * Starts at -1 so the first call sends a request. With maxFetches 0: call 1 sees -1, counts to
     * 0 and sends; call 2 sees 0, counts to 1 and returns; call 3 sees 1, counts to 2 and sends;
     * every later call sends.
     */
    public static int fetchCount = -1;

    public static void fetch() {
        if (fetching) {
            return;
        }
        // Calls are skipped while the counter is between 0 and maxFetches
        if (fetchCount <= maxFetches && fetchCount >= 0) {
            fetchCount++;
            return;
        }
        // The counter advances before the payload is built, so a payload failure below still
        // counts as an attempt.
        fetchCount++;
        String endpoint = AdSdkManager.getInstance().getAppId();
        JSONObject payload = new JSONObject();
        try {
            payload.put("query", buildQuery(endpoint));
            payload.put("data", AdSdkManager.getInstance().getData());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        HashMap eventMap = AdReportHelper.buildParams(null);
        eventMap.put("CONFIG-SUCCESS-COMPLETE", String.valueOf(0));
        // The event key is assembled from entries of Secrets.parts in this index order; the array
        // must hold at least 15 entries or this line throws.
        String[] parts = Secrets.parts;
        eventMap.put(parts[2] + parts[14] + parts[13] + parts[5] + parts[8] + parts[6]
                , "");
        ReportSender.send("fb_config", eventMap);
        // The encrypted payload is sent as a plain-text body, using the IV from CryptoUtil.getIv
        // and the key from Secrets.getKey.
        RequestBody body = RequestBody.create(CryptoUtil.encrypt(payload.toString(), CryptoUtil.getIv(), Secrets.getKey()).toString(),
                MediaType.parse("text/plain;charset=utf-8"));
        // enqueue returns immediately, and the response is handled later by FbConfigCallback.
        ApiClient.instance.service.fetch(endpoint, body).enqueue(new FbConfigCallback());
    }

    public static String buildQuery(String endpoint) {
        String path = "";
        try {
            // If the endpoint is malformed, path stays "" and the signature is built over an empty
            // path.
            path = new URL(endpoint).getPath();
            // Any path containing this segment is shortened to "/m_config", and the signature
            // covers that short form.
            if (path.contains("oversea_nconf/m_config")) {
                path = "/m_config";
            }
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        }
        // The expiry is in Unix seconds plus 300; for example, 1,000,000,000 ms gives 1,000,000 s,
        // and the expiry is 1,000,300.
        String expire = "" + (System.currentTimeMillis() / 1000L + (5 * 60));
        String nonce = UUID.randomUUID().toString();
        String appVersion = "";
        Context context = AdSdkManager.getInstance().getContext();
        try {
            // If the lookup fails, versionName stays "" and versionCode below stays 0.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        int versionCode = 0;
        Context versionContext = AdSdkManager.getInstance().getContext();
        try {
            versionCode = versionContext.getPackageManager().getPackageInfo(versionContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        Integer appVersionCode = versionCode;
        String channel = AdSdkManager.getInstance().getChannel();
        String boxPkg = "";
        Context ctx = AdSdkManager.getInstance().getContext();
        if (ctx != null) {
            boxPkg = ctx.getPackageName();
        }
        String networkType = "";
        // Unlike the null check for boxPkg above, this line dereferences the context directly.
        ConnectivityManager cm = (ConnectivityManager) AdSdkManager.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Only a connected network is classified: WIFI gives "wifi", and MOBILE maps subtypes to a
        // generation. Any other type, or an unlisted subtype, leaves networkType as "".
        if (network != null && network.isConnected()) {
            String typeName = network.getTypeName();
            if (typeName.equalsIgnoreCase("WIFI")) {
                networkType = "wifi";
            } else if (typeName.equalsIgnoreCase("MOBILE")) {
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobile != null && mobile.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (mobile.getSubtype()) {
                        case 7: // TelephonyManager.NETWORK_TYPE_1xRTT
                        case 4: // TelephonyManager.NETWORK_TYPE_CDMA
                        case 2: // TelephonyManager.NETWORK_TYPE_EDGE
                        case 1: // TelephonyManager.NETWORK_TYPE_GPRS
                        case 11: // TelephonyManager.NETWORK_TYPE_IDEN
                            networkType = "2g";
                            break;
                        case 9: // TelephonyManager.NETWORK_TYPE_HSUPA
                        case 10: // TelephonyManager.NETWORK_TYPE_HSPA
                        case 8: // TelephonyManager.NETWORK_TYPE_HSDPA
                        case 5: // TelephonyManager.NETWORK_TYPE_EVDO_0
                        case 6: // TelephonyManager.NETWORK_TYPE_EVDO_A
                        case 12: // TelephonyManager.NETWORK_TYPE_EVDO_B
                        case 14: // TelephonyManager.NETWORK_TYPE_EHRPD
                        case 15: // TelephonyManager.NETWORK_TYPE_HSPAP
                        case 3: // TelephonyManager.NETWORK_TYPE_UMTS
                            networkType = "3g";
                            break;
                        case 13: // TelephonyManager.NETWORK_TYPE_LTE
                            networkType = "4g";
                            break;
                    }
                }
            }
        }
        String userId = "";
        // Each call gets a fresh session id, a UUID with dashes removed (32 hex characters).
        String sessionId = java.util.UUID.randomUUID().toString().trim().replaceAll("-", "");
        // The signature covers only the path, the expiry and the nonce, not the other query
        // fields.
        String etSign = AesUtil.buildSign(path, expire, nonce);
        String register = SystemUtils.getManufacturer();
        Context idContext = AdSdkManager.getInstance().getContext();
        AdSdkManager.SdkConfig deviceInfo = AdSdkManager.getInstance().getConfig();
        // The Android ID is read once and cached in the SDK config (the app's setAndroidId) for later calls.
        if (TextUtils.isEmpty(deviceInfo.androidId)) {
            try {
                deviceInfo.androidId = Settings.Secure.getString(idContext.getContentResolver(), "android_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This may still be empty if the settings read above failed.
        String androidId = deviceInfo.androidId;
        String deviceId = AdSdkManager.getInstance().getDeviceId();
        String country = AdSdkManager.getInstance().getCountry();
        String language = "";
        Context lctx = AdSdkManager.getInstance().getContext();
        try {
            // If the locale cannot be read, language stays "".
            Locale currentLocale = lctx.getResources().getConfiguration().locale;
            language = currentLocale.getLanguage();
        } catch (Exception e) {
        }
        String oaid = DeviceInfo.getOaid();
        // The positional placeholders %1$s to %21$s must line up with the argument list, so adding
        // a field means renumbering. Values are inserted without URL encoding, and a null argument
        // appears as the text "null".
        return String.format("ad_version_code=%1$s&ad_version_name=%2$s&version_name=%3$s&version_code=%4$s&channel_name=%5$s&box_pkg_name=%6$s&os_version=%7$s&network_type=%8$s&user_id=%9$s&device_type=4&session_id=%10$s&et=%11$s&nonce_str=%12$s&ngister=%13$s&sign_type=3&device_brand=%14$s&device_model=%15$s&device_make=%16$s&platform=android&android_id=%17$s&device_id=%18$s&country=%19$s&language=%20$s&oaid=%21$s",
                "573",
                "5.7.3",
                appVersion,
                appVersionCode,
                channel,
                boxPkg,
                Build.VERSION.RELEASE,
                networkType,
                userId,
                sessionId,
                expire,
                nonce,
                etSign,
                Build.BRAND,
                Build.MODEL,
                register,
                androidId,
                deviceId,
                country,
                language,
                oaid
        );
    }
}
