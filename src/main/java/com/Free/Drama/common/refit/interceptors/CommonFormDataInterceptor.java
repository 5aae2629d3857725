/*
 * Replaces each outgoing request body with a doubly encrypted JSON envelope. intercept pulls the
 * still-encoded "business_data" field from a form body and passes it, with the URL path, to
 * getJmString. getJmString puts device and user fields under "l_params" and lifts the business
 * JSON's top-level keys beside it. It encrypts that object into "business_data" and wraps it with
 * yid, device_id and cy in plain JSON. intercept then encrypts this whole envelope again and sends
 * it as text/plain. If any step throws, an empty string is encrypted and sent instead.
 */
package com.Free.Drama.common.refit.interceptors;

import android.text.TextUtils;

import com.Free.Drama.AesUtil;
import com.Free.Drama.app.MineApplication;
import com.Free.Drama.ba.record.base.DeviceInfo;
import com.Free.Drama.common.Utils.ChannelUtils;
import com.Free.Drama.common.Utils.RegionInfo;
import com.Free.Drama.common.Utils.TimeUtils;
import com.Free.Drama.common.refit.ConfigInterface;
import com.Free.Drama.common.refit.utils.EncryptConstants;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonFormDataInterceptor implements Interceptor {

    private static final String TAG = "CommonFormDataIntercept";

    /**
     * Read on every request for yid and user id, so values it changes after construction are
     * picked up.
     */
    private ConfigInterface configInterface;

    public CommonFormDataInterceptor(ConfigInterface configInterface) {
        this.configInterface = configInterface;
    }

    /**
     * requestUrl receives only the URL path, which is what the signature covers together with et
     * and nonceStr. device_type is filled with the same phone-brand value as phone_brand.
     */
    private String getJmString(String requestUrl, String businessValue) {
        try {
            /// 版本名称
            String versionName = DeviceInfo.getVersionName(MineApplication.getAppContext());
            // 设备id
            String deviceId = DeviceInfo.getDeviceId();
            // 渠道名称
            String channelName = ChannelUtils.getChannel(MineApplication.getAppContext());
            // 当前时间
            String et = TimeUtils.getTimestamp();
            // 设备序列号
            String deviceSerial = DeviceInfo.getDeviceSerial();
            // 随机串
            String nonceStr = UUID.randomUUID().toString();
            // buildName
            String buildName = DeviceInfo.getBoxPkgName();
            // 签名
            String ngister = AesUtil.buildSign(requestUrl, et, nonceStr);
            // 国家
            String cy = RegionInfo.country;
            // yid
            String yid = configInterface.getYId();
            // ii
            String ii = EncryptConstants.getImeiB6();
            // 用户id
            String userId = configInterface.getUserId();
            // oaid
            String oaid = DeviceInfo.getOaid();
            // imei
            String imei = DeviceInfo.getImei();
            // 追踪id
            String traceId = UUID.randomUUID().toString().trim().replaceAll("-", "");
            // 系统版本
            String osV = DeviceInfo.getOsVersion();
            // 手机型号
            String phoneMode = DeviceInfo.getPhoneModel();
            // 手机品牌
            String phoneBrand = DeviceInfo.getPhoneBrand();
            // 设备类型
            String deviceType = DeviceInfo.getPhoneBrand();
            // 设备sessionId
            String sessionId = DeviceInfo.getSessionId();

            //网络格式
            String network_type=  String.valueOf(DeviceInfo.getNetworkType());



            JSONObject jsonObject = new JSONObject();

            // 公参数lParams
            JSONObject params = new JSONObject();
            params.put("version_name", versionName);
            params.put("device_id", deviceId);
            params.put("channel_name", channelName);
            params.put("et", et);
            params.put("device_serial", deviceSerial);
            params.put("nonce_str", nonceStr);
            params.put("box_pkg_name", buildName);
            params.put("ngister", ngister);
            params.put("region", cy);
            params.put("cy", cy);
            params.put("yid", yid);
            params.put("ii", ii);
            params.put("user_id", userId);
            params.put("oaid", oaid);
            params.put("local_country", DeviceInfo.getLocalCountry());
            params.put("imei", imei);
            // trace_id is a fresh UUID with its dashes removed, giving 32 hex characters per
            // request.
            params.put("trace_id", traceId);
            params.put("os_version", osV);
            params.put("phone_model", phoneMode);
            params.put("phone_brand", phoneBrand);
            params.put("os_name", "android");
            params.put("device_type", deviceType);
            params.put("session_id", sessionId);
            params.put("network_type", network_type);
            jsonObject.put("l_params", params);

            //  业务参数business_params
            if (!TextUtils.isEmpty(businessValue)) {
                // The form value is still percent-encoded, so it is decoded first, and URLDecoder
                // also turns '+' into a space. For example, %7B%22id%22%3A5%7D decodes to
                // {"id":5}, which adds "id":5 next to l_params. Text that is not a JSON object
                // throws, and the whole result becomes "". A business key named "l_params" would
                // replace the common parameters.
                String resValue = URLDecoder.decode(businessValue, "UTF-8");
                JSONObject jsonResObject = new JSONObject(resValue);
                JSONArray jsonArray = jsonResObject.names();
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String key = jsonArray.getString(i);
                        Object value = jsonResObject.get(key);
                        jsonObject.put(key, value);
                    }
                }
            }
            // This inner encryption is the first layer. intercept encrypts the returned envelope a
            // second time.
            String sourceData = AesUtil.encrypt(jsonObject.toString(), true);
            JSONObject sourceJson = new JSONObject();
            sourceJson.put("yid", yid);
            sourceJson.put("device_id", deviceId);
            sourceJson.put("cy", cy);
            sourceJson.put("business_data", sourceData);
            return sourceJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        RequestBody requestBody = request.body();
        String businessData = null;
        // With no body, or a body that is not a form, businessData stays null, and only l_params
        // is sent. Only the first "business_data" field is used.
        if (requestBody instanceof FormBody){
            FormBody formBody = (FormBody) requestBody;
            for (int i = 0; i < formBody.size(); i++) {
                if ("business_data".equals(formBody.encodedName(i))) {
                    businessData = formBody.encodedValue(i);
                    break;
                }
            }
        }

        // getPath() excludes the query string, so query parameters are neither signed nor
        // forwarded in the new body.
        String sourceMp4 = getJmString(httpUrl.url().getPath(), businessData);
        String signBody = AesUtil.encrypt(sourceMp4, true);

        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), signBody);
        request = request.newBuilder().method(request.method(), body).build();

        return chain.proceed(request);
    }
}
