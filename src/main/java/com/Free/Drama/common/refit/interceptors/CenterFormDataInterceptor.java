/*
 * Replaces the body of each outgoing request with an encrypted text/plain payload that carries
 * device, channel and region data and a signature. intercept passes the full URL and its path to
 * getJmString, which builds a JSON object. In that object the device data sits in a "query"
 * key=value string, and a few install and user fields sit beside it. Static state set by
 * addBusinessParams holds one pending URL prefix and map, both guarded by the class lock. The
 * first request whose URL starts with that prefix gets the map's entries merged in, and then both
 * are cleared.
 */
package com.Free.Drama.common.refit.interceptors;

import android.text.TextUtils;

import com.Free.Drama.AesUtil;
import com.Free.Drama.app.MineApplication;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.ba.record.base.DeviceInfo;
import com.Free.Drama.ba.record.base.AdjustHelper;
import com.Free.Drama.common.Utils.ChannelUtils;
import com.Free.Drama.common.Utils.RegionInfo;
import com.Free.Drama.giutil.DsHelper;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 中间层拦截器
 */
public class CenterFormDataInterceptor implements Interceptor {

    private static final String TAG = "CenterFormDataInterceptor";

    /**
     * Pending URL prefix for one-shot business parameters; set to "" once consumed, so
     * TextUtils.isEmpty treats it as nothing pending.
     */
    private static String cMatchUrl;
    /**
     * Pending parameters, held as passed rather than copied, so the caller's later changes show up
     * until a matching request consumes them and this is reset to null.
     */
    private static Map<String, Object> cMap;


    /**
     * Uses the same class lock as the consuming block in getJmString. A second call before any
     * request matches replaces the earlier pair, and that earlier pair is never sent.
     */
    public static synchronized void addBusinessParams(String matchUrl, Map<String, Object> inputMap) {
        cMatchUrl = matchUrl;
        cMap = inputMap;
    }

    /**
     * The signature covers path, et and nonceStr. et is the current time in seconds plus 300, e.g.
     * 1000000 becomes "1000300". On any exception this returns "", and intercept still encrypts
     * and sends that.
     */
    private String getJmString(String requestUrl, String businessValue) {
        try {
            // 这两个接口签名时不带 path
            String path = requestUrl.contains("/afaf/c_l") || requestUrl.contains("/afaf/ck_i") ? "" : businessValue;
            // 版本名称
            String versionName = DeviceInfo.getVersionName(MineApplication.getAppContext());
            // 设备id
            String deviceId = DeviceInfo.getDeviceId();
            // 渠道名称
            String channelName = ChannelUtils.getChannel(MineApplication.getAppContext());
            // 当前时间（秒）
            long currentTimeMillisecond = System.currentTimeMillis() / 1000;
            // 过期时间
            String et = currentTimeMillisecond + 300 + "";
            // 随机串
            String nonceStr = UUID.randomUUID().toString();
            // buildName
            String buildName = DeviceInfo.getBoxPkgName();
            // 签名
            String ngister = AesUtil.buildSign(path, et, nonceStr);
            // 国家
            String cy = RegionInfo.country;
            // oaid
            String oaid = DeviceInfo.getOaid();
            // imei
            String imei = DeviceInfo.getImei();
            // 系统版本
            String osV = DeviceInfo.getOsVersion();

            // 网络类型
            String deviceType = String.valueOf(DeviceInfo.getNetworkType());

            // 系统版本
            String system_version = DeviceInfo.getOsVersion();


            JSONObject jsonObject = new JSONObject();

            // Values are appended as they are, with no URL-encoding, in this fixed order. The last
            // pair has no trailing '&'. The country value is sent three times, as cy, country and
            // region.
            StringBuilder sb = new StringBuilder();
            sb.append("version_name=").append(versionName).append("&");
            sb.append("channel_name=").append(channelName).append("&");
            sb.append("local_country=").append(DeviceInfo.getLocalCountry()).append("&");
            sb.append("box_pkg_name=").append(buildName).append("&");
            sb.append("os_version=").append(osV).append("&");
            sb.append("network_type=").append(deviceType).append("&");
            sb.append("device_type=").append("4").append("&");
            sb.append("et=").append(et).append("&");
            sb.append("nonce_str=").append(nonceStr).append("&");
            sb.append("ngister=").append(ngister).append("&");
            sb.append("cy=").append(cy).append("&");
            sb.append("country=").append(cy).append("&");
            sb.append("platform=android").append("&");
            sb.append("android_id=").append(DeviceInfo.getAndroidId()).append("&");
            sb.append("device_id=").append(deviceId).append("&");
            sb.append("system_version=").append(system_version).append("&");
            sb.append("region=").append(RegionInfo.country).append("&");
            sb.append("oaid=").append(oaid).append("&");
            sb.append("imei=").append(imei);
            /** ADD-BEGIN 添加业务参数 **/
            synchronized (CenterFormDataInterceptor.class) {
            // Requests that don't match the prefix leave the pending pair in place for a later
            // request. A match clears it, so the map is sent at most once.
            if (!TextUtils.isEmpty(cMatchUrl) && null != cMap) {
                if (requestUrl.startsWith(cMatchUrl)) {
                    cMatchUrl = "";
                    for (Map.Entry<String, Object> entry : cMap.entrySet()) {
                        // Business keys go in first, so fixed keys put afterwards, such as oaid,
                        // query or user_id, overwrite any business key with the same name.
                        jsonObject.put(entry.getKey(), entry.getValue());
                    }
                    cMap = null;
                }
            }
            }
            /** ADD-END 添加业务参数 **/
            jsonObject.put("oaid", oaid);
            jsonObject.put("referrer_url", AdjustHelper.getInstallReferrer());
            jsonObject.put("referrer_timestamp_server", AdjustHelper.getReferrerClickTimestamp());
            jsonObject.put("install_timestamp_server", AdjustHelper.getInstallBeginTimestamp());
            jsonObject.put("query", sb.toString());
            jsonObject.put("user_id", UserAccountManager.getInstance().getUserId());

            jsonObject.put("ds", DsHelper.getDs(MineApplication.getAppContext()));


            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The full URL is used for the prefix match and the two endpoint checks. The path alone is
        // what gets signed.
        String sourceMp4 = getJmString(request.url().toString(), request.url().url().getPath());
        String signBody = AesUtil.encrypt(sourceMp4, false);

        // The original body is discarded and the HTTP method is kept.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), signBody);
        request = request.newBuilder().method(request.method(), body).build();
        return chain.proceed(request);
    }
}
