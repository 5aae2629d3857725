package com.Free.Drama.common.network;

import android.os.Handler;
import android.os.Looper;

import com.Free.Drama.common.refit.interceptors.CenterFormDataInterceptor;
import com.Free.Drama.common.refit.interceptors.UrlCommonParamsInterceptor;
import com.Free.Drama.common.refit.monitor.HttpMonitor;
import com.Free.Drama.giutil.ApiConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The Retrofit services by name. "confme" (RequestInterface.CONF_KEY) is the config service of
 * RequestInterface, on ApiConfig.baseUrl (built again when init has moved that host); its answers
 * reach their callbacks on the main thread, as Retrofit hands them on Android. Any other name gives
 * null.
 */
public final class NetworkHelper {
    private static final NetworkHelper instance = new NetworkHelper();

    private RequestInterface confService;
    private String confHost;

    public static NetworkHelper getInstance() {
        return instance;
    }

    public synchronized Object getService(String name) {
        if (!RequestInterface.CONF_KEY.equals(name)) {
            return null;
        }
        if (confService == null || !ApiConfig.baseUrl.equals(confHost)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new UrlCommonParamsInterceptor(null, null))
                    .addInterceptor(new CenterFormDataInterceptor())
                    .addInterceptor(new HttpMonitor())
                    .build();
            confHost = ApiConfig.baseUrl;
            Handler main = new Handler(Looper.getMainLooper());
            confService = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(confHost + "/")
                    .callbackExecutor(main::post)
                    .build()
                    .create(RequestInterface.class);
        }
        return confService;
    }
}
