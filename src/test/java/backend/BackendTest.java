package backend;

import static org.junit.Assert.assertEquals;

import com.Free.Drama.AesUtil;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.RetrofitHttpManagerTest;
import com.Free.Drama.giutil.ApiConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own requests (RetrofitHttpManager, its interceptor, ApiConfig's URLs) answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private Backend backend;
    private String host;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        host = System.setProperty("freedrama.host", backend.url());
        ApiConfig.init();
        RetrofitHttpManager.init(RetrofitHttpManagerTest.ACCOUNT);
    }

    @After
    public void stop() {
        AesUtil.getInstance().setContext(null);
        System.setProperty("freedrama.host", host);
        ApiConfig.init();
        backend.stop();
    }

    @Test
    public void searchFindsTheDramaAndSignInIsOnceADay() throws Exception {
        AesUtil.getInstance().setContext(null);
        searchAndSignIn();
    }

    @Test
    public void encryptedRequestsAreAnsweredEncrypted() throws Exception {
        AesUtil.getInstance().setContext(RuntimeEnvironment.getApplication());
        searchAndSignIn();
    }

    @Test
    public void withdrawalNeedsABoundAccountAndEnoughCash() throws Exception {
        String withdraw = "{\"tx_id\":\"1\",\"channel\":\"paypal\"}";
        assertEquals("bind an account first", call(ApiConfig.xianjtxUrl, withdraw).getString("message"));
        assertEquals(1, call(ApiConfig.bangdtxUrl, "{\"channel\":\"paypal\",\"tx_info\":[\"a@b.c\",\"\"]}").getInt("code"));
        assertEquals("not enough balance", call(ApiConfig.xianjtxUrl, withdraw).getString("message"));
        for (int i = 0; i < 3; i++) {
            call(ApiConfig.getAdRedUrl, "{\"video_type\":\"ad\"}");
        }
        assertEquals(1, call(ApiConfig.xianjtxUrl, withdraw).getInt("code"));
        JSONObject user = call(ApiConfig.userInfoUrl, "{}").getJSONObject("data");
        assertEquals(0, user.getDouble("cash_balance"), 0);
        assertEquals("a@b.c", user.getJSONObject("tx_info").getJSONArray("paypal_tx_info").getString(0));
    }

    private void searchAndSignIn() throws Exception {
        JSONObject found = call(ApiConfig.searchUrl, "{\"msg\":\"wolf\",\"page\":0}").getJSONObject("data");
        assertEquals(1, found.getJSONArray("skits_li").length());
        assertEquals("My Boss Is a Wolf", found.getJSONArray("skits_li").getJSONObject(0).getString("title"));
        JSONObject first = call(ApiConfig.qiandUrl, "{\"check_type\":\"sign\"}");
        assertEquals(1, first.getInt("code"));
        assertEquals(10, first.getJSONObject("data").getInt("reward"));
        JSONObject second = call(ApiConfig.qiandUrl, "{\"check_type\":\"sign\"}");
        assertEquals(0, second.getInt("code"));
        assertEquals("already signed in today", second.getString("message"));
    }

    private static JSONObject call(String url, String businessData) throws Exception {
        return new JSONObject((String) RetrofitHttpManagerTest.post(url, businessData));
    }
}
