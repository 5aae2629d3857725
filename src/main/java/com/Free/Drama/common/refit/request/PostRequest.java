package com.Free.Drama.common.refit.request;

import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.CallBack;
import com.Free.Drama.common.refit.subsciber.CallBackSubsciber;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * POST 表单请求；表单（通常只有 business_data）由拦截器改写成加密的请求体
 */
public class PostRequest {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Runs the call on the io scheduler and reports on the main thread. Any HTTP 2xx reply goes to
     * onSuccess as its body text; other statuses and network failures go to onError.
     */
    @SuppressWarnings("unchecked")
    public <T> void execute(CallBack<T> callBack) {
        Observable<String> observable = Observable.fromCallable(() -> {
            Response<ResponseBody> response = RetrofitHttpManager.getApiService().post(url, params).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        });
        ((Observable<T>) (Observable<?>) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(RetrofitHttpManager.mainThread())
                .subscribe(new CallBackSubsciber<>(RetrofitHttpManager.getContext(), callBack));
    }
}
