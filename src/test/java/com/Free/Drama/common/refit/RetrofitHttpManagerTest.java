package com.Free.Drama.common.refit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;

import java.net.ServerSocket;

import backend.Backend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Sends requests through RetrofitHttpManager and its interceptor to the backend stand-in on 127.0.0.1.
 * The Application has set AesUtil's context, so the body goes out encrypted and the answer comes back so.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitHttpManagerTest {
    /** The account values the interceptor puts into l_params. */
    public static final ConfigInterface ACCOUNT = new ConfigInterface() {
        @Override
        public String getYId() {
            return "yid-1";
        }

        @Override
        public String getUserId() {
            return "user-1";
        }
    };
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        RetrofitHttpManager.init(ACCOUNT);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void answerReachesOnSuccess() throws Exception {
        // The stand-in reads business_data out of the body the interceptor wrote and echoes the keys.
        JSONObject data = new JSONObject((String) post(backend.url() + "/behaviors/sync_flag", "{\"type\":\"times\",\"num\":5}"))
                .getJSONObject("data");
        assertEquals("times", data.getString("type"));
        assertEquals(5, data.getInt("num"));
    }

    @Test
    public void httpErrorReachesOnError() throws Exception {
        ApiException error = (ApiException) post(backend.url() + "/no/such/path", "{\"page\":1}");
        assertEquals(404, error.getCode());
        assertEquals("Not Found", error.getMessage());
    }

    @Test
    public void closedPortReachesOnError() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertEquals(-1, ((ApiException) post("http://127.0.0.1:" + port + "/video/search", "{}")).getCode());
    }

    /** Posts business_data through RetrofitHttpManager; returns what reached the callback: the answer text or the ApiException. */
    public static Object post(String url, String businessData) throws InterruptedException {
        Object[] result = new Object[1];
        RetrofitHttpManager.post(url).params("business_data", businessData).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                result[0] = s;
            }

            @Override
            public void onError(ApiException e) {
                result[0] = e;
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no callback", result[0] != null);
        return result[0];
    }
}
