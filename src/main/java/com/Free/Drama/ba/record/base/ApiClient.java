/*
 * Lazily builds one Retrofit client for LogHttpInterface, with 60-second connect and read timeouts
 * and retry on connection failure. The base URL comes from the freedrama.host system property,
 * with a fixed default when the property is unset.
 */
package com.Free.Drama.ba.record.base;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ApiClient {
    public LogHttpInterface api;

    private ApiClient() {
        createApi();
    }

    private void createApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("freedrama.host", "https://logs.example"))
                .build();
        api = retrofit.create(LogHttpInterface.class);
    }

    private static ApiClient instance;

    /**
     * synchronized, so concurrent first calls still create exactly one instance.
     */
    public synchronized static ApiClient getInstance() {
        if(instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

}
