/*
 * Sends confme requests through the service NetworkHelper builds for CONF_KEY to a local Backend,
 * and decrypts each answer with AesUtil to see what the interceptors sent. The @Before points
 * freedrama.host at the backend and rebuilds ApiConfig. The @After restores the host, rebuilds
 * ApiConfig again, clears RegionInfo.country and stops the backend.
 */
package com.Free.Drama.common.refit;

import static org.junit.Assert.assertEquals;

import com.Free.Drama.AesUtil;
import com.Free.Drama.common.Utils.RegionInfo;
import com.Free.Drama.common.network.NetworkHelper;
import com.Free.Drama.common.network.RequestInterface;
import com.Free.Drama.common.refit.interceptors.CenterFormDataInterceptor;
import com.Free.Drama.giutil.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The confme service's client with the app's interceptors: the URL's common params, the body
 * CenterFormDataInterceptor writes (query and one-shot business params) and the answer read back.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {
    private Backend backend;
    private String host;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // setProperty returns the previous value, which is kept here for the @After step.
        host = System.setProperty("freedrama.host", backend.url());
        ApiConfig.init();
    }

    @After
    public void stop() {
        RegionInfo.country = "";
        System.setProperty("freedrama.host", host);
        ApiConfig.init();
        backend.stop();
    }

    private static JSONObject data(Response<ResponseBody> response) throws Exception {
        // The answer body is AES text. It is decrypted, parsed as JSON and its "data" object is
        // returned; the body can be read only once per response.
        return new JSONObject(AesUtil.decrypt(response.body().string(), false)).getJSONObject("data");
    }

    @Test
    public void confmeRequestsCarryTheCommonParamsAndTheBusinessParamsOnce() throws Exception {
        // The country set here is expected back as the cy query parameter and as the region the
        // backend reports.
        RegionInfo.country = "BR";
        RequestInterface confme = (RequestInterface) NetworkHelper.getInstance().getService(RequestInterface.CONF_KEY);

        Response<ResponseBody> region = confme.getIPConfig().execute();
        assertEquals("BR", region.raw().request().url().queryParameter("cy"));
        assertEquals("BR", data(region).getString("region"));

        Map<String, Object> business = new HashMap<>();
        business.put("channel", "paypal");
        business.put("info", "{\"account\":\"a@b.c\",\"name\":\" \"}");
        // The business params are registered for the ck_i URL, so the next matchMethod request to
        // that URL carries them in its body.
        CenterFormDataInterceptor.addBusinessParams(ApiConfig.baseUrl + "/afaf/ck_i", business);
        JSONObject checked = data(confme.matchMethod().execute());
        assertEquals("paypal", checked.getString("channel"));
        JSONObject verdict = new JSONObject(checked.getString("check_info"));
        assertEquals(true, verdict.getBoolean("account"));
        assertEquals(false, verdict.getBoolean("name"));

        // A second request with no new params gets an empty channel, which shows the params were
        // used up by the first request.
        assertEquals("used once", "", data(confme.matchMethod().execute()).getString("channel"));
    }
}
