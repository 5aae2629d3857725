/*
 * Builds, on first use, one Retrofit service that sends each main-API request as a form-encoded
 * POST to a full URL. init stores the account source and drops any built service, so the next
 * getApiService call builds a new OkHttp client. That client's interceptor adds the common form
 * fields from the account source, and HttpMonitor runs after it. The client also attaches
 * CookieUtils' cookies. mainThread gives RxJava a scheduler that runs work on the Android main
 * looper.
 */
package com.Free.Drama.common.refit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.Free.Drama.BuildConfig;
import com.Free.Drama.app.MineApplication;
import com.Free.Drama.common.refit.interceptors.CommonFormDataInterceptor;
import com.Free.Drama.common.refit.monitor.HttpMonitor;
import com.Free.Drama.common.refit.request.PostRequest;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 主接口的请求入口：RetrofitHttpManager.post(完整地址).params(...).execute(callback)
 */
public class RetrofitHttpManager {

    public interface ApiService {
        @FormUrlEncoded
        @POST
        Call<ResponseBody> post(@Url String url, @FieldMap Map<String, String> fields);
    }

    private static ConfigInterface configInterface;
    private static ApiService apiService;
    /**
     * Each task is posted through a new Handler on the main looper, so scheduled work runs on the
     * UI thread.
     */
    private static final Scheduler mainThread = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    /**
     * Must run before the first request; the account values are read on every request.
     */
    public static synchronized void init(ConfigInterface config) {
        configInterface = config;
        // Clearing the service makes getApiService build a new client, so the interceptor receives
        // the new config.
        apiService = null;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /**
     * synchronized, so concurrent first calls build only one client and service.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .cookieJar(CookieUtils.cookieJar)
                    .addInterceptor(new CommonFormDataInterceptor(configInterface))
                    .addInterceptor(new HttpMonitor())
                    .build();
            // Requests pass full URLs, so the base only has to be a valid one.
            apiService = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(BuildConfig.API_BASE_URL + "/")
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    public static Context getContext() {
        return MineApplication.getAppContext();
    }

    public static Scheduler mainThread() {
        return mainThread;
    }
}
