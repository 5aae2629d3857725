/*
 * Retrofit callback base that reduces each outcome to onSuccess with the body text, or to onError
 * with a code: -2 for a failed call, -1 for everything else.
 */
package com.Free.Drama.common.network;

import android.text.TextUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求结果回调
 */
public abstract class ResponseCallback implements Callback<ResponseBody> {

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        // The message comes from the Throwable and can be null.
        onError(-2, t.getMessage());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            if (body == null) {
                onError(-1, "请求失败，请稍后再试code=-1");
                return;
            }
            String result = body.string();
            // Only empty text on a non-2xx status fails here, and an empty 2xx body reaches
            // onSuccess as an empty string. Retrofit leaves body() null for non-2xx responses, so
            // those usually end at the null check above.
            if (TextUtils.isEmpty(result) && !response.isSuccessful()) {
                onError(-1, "请求失败，请稍后再试code=-2");
            } else {
                onSuccess(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(-1, "请求失败，请稍后再试code=-1");
        }
    }

    public abstract void onSuccess(String result);

    public abstract void onError(int code, String msg);
}
