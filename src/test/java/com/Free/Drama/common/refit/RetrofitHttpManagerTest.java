package com.Free.Drama.common.refit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Sends requests through RetrofitHttpManager and its interceptor to a server on 127.0.0.1.
 * AesUtil has no context set, so the body and the answer pass unencrypted.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitHttpManagerTest {
    private HttpServer server;
    private String base;
    private volatile String received;
    private Object success;
    private ApiException error;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean ok = exchange.getRequestURI().getPath().equals("/video/search");
            byte[] answer = (ok ? "{\"code\":1,\"message\":\"ok\",\"data\":{\"total_page\":3}}" : "busy")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 503, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        RetrofitHttpManager.init(new ConfigInterface() {
            @Override
            public String getYId() {
                return "yid-1";
            }

            @Override
            public String getUserId() {
                return "user-1";
            }
        });
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void answerReachesOnSuccess() throws Exception {
        send(base + "/video/search", "{\"msg\":\"love\",\"page\":1}");
        assertNotNull(success);
        assertEquals(3, new JSONObject((String) success).getJSONObject("data").getInt("total_page"));
        // The interceptor replaced the form with {yid, device_id, cy, business_data:{l_params, msg, page}}.
        JSONObject sent = new JSONObject(received);
        assertEquals("yid-1", sent.getString("yid"));
        JSONObject business = new JSONObject(sent.getString("business_data"));
        assertEquals("love", business.getString("msg"));
        assertEquals("user-1", business.getJSONObject("l_params").getString("user_id"));
    }

    @Test
    public void httpErrorReachesOnError() throws Exception {
        send(base + "/video/discover", "{\"page\":1}");
        assertNotNull(error);
        assertEquals(503, error.getCode());
        assertEquals("Service Unavailable", error.getMessage());
    }

    @Test
    public void closedPortReachesOnError() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        send("http://127.0.0.1:" + port + "/video/search", "{}");
        assertNotNull(error);
        assertEquals(-1, error.getCode());
    }

    private void send(String url, String businessData) throws InterruptedException {
        RetrofitHttpManager.post(url).params("business_data", businessData).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                success = s;
            }

            @Override
            public void onError(ApiException e) {
                error = e;
            }
        });
        for (int i = 0; i < 500 && success == null && error == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no callback", success != null || error != null);
    }
}
