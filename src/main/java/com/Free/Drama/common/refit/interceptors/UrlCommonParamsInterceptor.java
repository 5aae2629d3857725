/*
 * Rewrites each outgoing OkHttp request before passing it down the chain. The URL gets three extra
 * query parameters: pkg, cy and Drama_id, taken from DeviceInfo and RegionInfo. A body that parses
 * as a JSON object is re-serialized and sent as application/json. If reading or parsing the body
 * throws, the catch keeps the original body with the new URL, so a body problem costs only the
 * rewrite, not the request.
 */
package com.Free.Drama.common.refit.interceptors;

import com.Free.Drama.ba.record.base.DeviceInfo;
import com.Free.Drama.common.Utils.RegionInfo;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.RequestUtils;
import com.Free.Drama.common.refit.ConfigInterface;
import com.Free.Drama.common.refit.GsonUtils;

import java.io.IOException;
import java.util.HashMap;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * @description 添加公共参数
 */
public class UrlCommonParamsInterceptor implements Interceptor {

    private ConfigInterface configInterface;
    private String productName;

    public UrlCommonParamsInterceptor(ConfigInterface configInterface, String productName) {

        this.configInterface = configInterface;
        this.productName = productName;

    }



    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取request对象
        Request request = chain.request();
        String path = request.url().url().getPath();
        LogUtils.log("path1","  " + request.url().host() + "  " + path);
        //获取请求body
        RequestBody oldRequestBody = request.body();

        RequestUtils.prepare();
        //获取原始HttpUrl实例
        HttpUrl httpUrl = request.url();
        httpUrl.url().toString();
        //获取httpUrl对象，利用newBuilder进行参数和域名的统一设置
        Request newRequest;
        // addQueryParameter appends rather than replaces, so a URL that already carries pkg, cy or
        // Drama_id sends that name twice. scheme and host are set to their current values, leaving
        // them unchanged.
        HttpUrl newHttpUrl = httpUrl.newBuilder()
                .scheme(httpUrl.scheme())
                .host(httpUrl.host())
                .addQueryParameter("pkg", DeviceInfo.getBoxPkgName())
                .addQueryParameter("cy", RegionInfo.country)
                .addQueryParameter("Drama_id", DeviceInfo.getDeviceId())
                .build();

        // Common failures land in the catch. A GET has a null body, so writeTo throws. A form body
        // such as a=1 is not a JSON object, so Gson throws.
        try {
            Buffer buffer = new Buffer();
            oldRequestBody.writeTo(buffer);
            String oldStr = buffer.readUtf8();
            // Values are kept as JsonElement so that numbers go out exactly as they came in.
            HashMap oldMap = GsonUtils.getGson().fromJson(oldStr, new TypeToken<HashMap<String, JsonElement>>() {}.getType());
            // Gson returns null for an empty body string, so an empty body becomes {} instead of
            // failing later.
            if (oldMap == null) {
                oldMap = new HashMap<>();
            }
            addCommParamsForBody(null, oldMap);
            // HashMap keeps no insertion order, so keys may go out in a different order from the
            // original body.
            String newBodyStr = GsonUtils.getGson().toJson(oldMap);

            // The HTTP method is kept, but the content type is replaced with application/json
            // whatever the original body declared.
            newRequest = request.newBuilder()
                    .method(request.method(), RequestBody.create(MediaType.parse("application/json;charset=utf-8"), newBodyStr))
                    .url(newHttpUrl)
                    .build();
            LogUtils.log("newHomeDebug", "" + newHttpUrl.url());
        } catch (Exception e) {
            // The fallback reuses the original body object and its content type; only the URL
            // changes.
            newRequest = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(newHttpUrl)
                    .build();
            LogUtils.log("newHomeDebug", "" + newHttpUrl.url());
        }
        return chain.proceed(newRequest);

    }

    private void addCommParamsForBody(FormBody.Builder formBody, HashMap<String, Object> oldParams) {

    }

}
