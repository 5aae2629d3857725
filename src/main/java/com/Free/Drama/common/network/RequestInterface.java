/*
 * Retrofit service declaring four POST calls with no body, each returning the raw ResponseBody for
 * callers to parse, e.g. through ResponseCallback.
 */
package com.Free.Drama.common.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 声明处理请求的接口方法
 */
public interface RequestInterface {
    /**
     * The name NetworkHelper.getService accepts for this service; any other name returns null.
     */
    String CONF_KEY = "confme";

    /**
     * 请求获取IP配置
     */
    @POST(ApiPaths.PATH_TOASTMISTRESSES)
    Call<ResponseBody> getIPConfig();

    /**
     * 请求匹配接口
     */
    @POST(ApiPaths.PATH_CK_I)
    Call<ResponseBody> matchMethod();

    @POST(ApiPaths.PATH_FLOGGINGS)
    Call<ResponseBody> requestGY();

    @POST(ApiPaths.PATH_C_L)
    Call<ResponseBody> getTxMethod();
}
