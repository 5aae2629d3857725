/*
 * Times each request as it passes through the OkHttp chain and hands the URL, status code and
 * duration to HttpMonitorUpLoad, which samples and reports them. A thrown exception is recorded
 * with code -1 and then rethrown, so callers still see the failure.
 */
package com.Free.Drama.common.refit.monitor;

import java.io.IOException;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 监控请求响应时长
 */
public class HttpMonitor implements Interceptor {

    private static final String TAG = "HttpMonitor";
    private HttpMonitorUpLoad httpMonitorUpLoad;

    public HttpMonitor() {
        httpMonitorUpLoad = new HttpMonitorUpLoad();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response response;
        Request request = chain.request();

        Connection connection = chain.connection();
        // connection() is null when this runs as an application interceptor, so the protocol is
        // appended only when a network connection exists.
        printLog("--> " + request.method() + ' ' + request.url() + (connection != null ? " " + connection.protocol() : ""));
        printLog("thread id=" + Thread.currentThread().getId());

        // The measured time covers only chain.proceed, which returns once the response headers
        // arrive, so body download time is not included.
        long startTime = System.currentTimeMillis();
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            printLog("<-- HTTP FAILED: " + e);
            long tookMs = System.currentTimeMillis() - startTime;
            httpMonitorUpLoad.addData(new HttpMonitorUpLoad.Status(request.url().toString(), -1, tookMs));
            throw e;
        }
        if (response != null) {
            long tookMs = System.currentTimeMillis() - startTime;
            httpMonitorUpLoad.addData(new HttpMonitorUpLoad.Status(request.url().toString(), response.code(), tookMs));
            printLog("<-- " + response.code() + (response.message().isEmpty() ? "" : ' ' + response.message()) + ' '
                    + response.request().url() + " (" + tookMs + "ms");
        }

        return response;
    }

    // 日志输出已关闭
    private static void printLog(String log) {
    }
}
