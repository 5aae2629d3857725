/*
 * Posts the app's business requests through RetrofitHttpManagerTest.post to a Backend started for
 * each test, and checks the JSON answers. The requests cover search, daily sign-in, ad rewards,
 * withdrawals, tasks, coin-circle rounds, the limited-time tier and rankings. start() points the
 * freedrama.host property, ApiConfig's URLs and RetrofitHttpManager at the new backend. stop()
 * clears the region and params switches, restores the old host and stops the backend. Tests expect
 * a fresh account each time, such as a zero balance before the first reward, which a new Backend
 * per test gives. The properties backend.region and backend.params change the backend's answers
 * partway through a test.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        // setProperty returns the previous value, which is kept so stop() can restore it.
        host = System.setProperty("freedrama.host", backend.url());
        // ApiConfig.init follows each change of the host, here and in stop(), so the URLs that
        // call() uses match the running backend.
        ApiConfig.init();
        RetrofitHttpManager.init(RetrofitHttpManagerTest.ACCOUNT);
    }

    @After
    public void stop() {
        System.clearProperty("backend.region");
        System.clearProperty("backend.params");
        // The context is reset because encryptedRequestsAreAnsweredEncrypted sets it to the
        // application, which would carry over to the next test.
        AesUtil.getInstance().setContext(null);
        System.setProperty("freedrama.host", host);
        ApiConfig.init();
        backend.stop();
    }

    @Test
    public void searchFindsTheDramaAndSignInIsOnceADay() throws Exception {
        // A null context gives the unencrypted path, while the next test sets the application
        // context for the encrypted one. Both must yield the same answers.
        AesUtil.getInstance().setContext(null);
        searchAndSignIn();
    }

    @Test
    public void encryptedRequestsAreAnsweredEncrypted() throws Exception {
        AesUtil.getInstance().setContext(RuntimeEnvironment.getApplication());
        searchAndSignIn();
    }

    @Test
    public void withdrawalNeedsAnAccountAndEnoughCash() throws Exception {
        String withdraw = "{\"tx_id\":\"1\",\"channel\":\"paypal\"}";
        // No account is bound and none is carried, so the request is refused before any balance
        // check.
        assertEquals("bind an account first", call(ApiConfig.xianjtxUrl, withdraw).getString("message"));
        // the account a withdrawal carries becomes the channel's
        String carried = "{\"tx_id\":\"1\",\"channel\":\"paypal\",\"tx_info\":[\"a@b.c\",\"a@b.c\"]}";
        // Carrying tx_info binds the account, so the next refusal is the balance.
        assertEquals("not enough balance", call(ApiConfig.xianjtxUrl, carried).getString("message"));
        // Three ad rewards of 10 each make 30, the amount the withdrawal record later shows.
        for (int i = 0; i < 3; i++) {
            call(ApiConfig.getAdRedUrl, "{\"video_type\":\"ad\"}");
        }
        assertEquals(1, call(ApiConfig.xianjtxUrl, withdraw).getInt("code"));
        JSONObject user = call(ApiConfig.userInfoUrl, "{}").getJSONObject("data");
        // The 30 withdrawn takes the balance from 30 to 0.
        assertEquals(0, user.getDouble("cash_balance"), 0);
        assertEquals("a@b.c", user.getJSONObject("tx_info").getJSONArray("paypal_tx_info").getString(0));
        JSONObject record = call(ApiConfig.tixjlUrl, "{}").getJSONObject("data").getJSONArray("records").getJSONObject(0);
        assertEquals(30, record.getDouble("withdraw_num"), 0);
    }

    /** Amounts are in the app's unit (cents; rupiah in Indonesia), and an answer's balance is the one booked. */
    @Test
    public void amountsAreInTheAppsUnit() throws Exception {
        JSONObject reward = call(ApiConfig.getAdRedUrl, "{\"video_type\":\"ad\"}").getJSONObject("data");
        assertEquals(10, reward.getInt("cash_reward"));
        assertEquals(30, call(ApiConfig.tixxxUrl, "{}").getJSONObject("data").getJSONArray("info").getJSONObject(0).getInt("money"));
        // In region ID the amounts are 100 times larger: the tier of 30 becomes 3000 and a reward
        // of 10 becomes 1000. The earlier 10 stays booked, so the balance is 10 + 1000 = 1010.
        System.setProperty("backend.region", "ID");
        assertEquals(3000, call(ApiConfig.tixxxUrl, "{}").getJSONObject("data").getJSONArray("info").getJSONObject(0).getInt("money"));
        reward = call(ApiConfig.getAdRedUrl, "{\"video_type\":\"ad\"}").getJSONObject("data");
        assertEquals(1000, reward.getInt("cash_reward"));
        assertEquals(1010, reward.getInt("cash_balance"));
        assertEquals(1010, call(ApiConfig.userInfoUrl, "{}").getJSONObject("data").getInt("cash_balance"));
    }

    /** force_type 1 and the ring's ad pay twice; a ready task is claimed once (by its ad, twice its reward). */
    @Test
    public void doublingPaysTwiceAndATaskIsClaimedOnce() throws Exception {
        // force_type 1 doubles the reward: 2 × 10 = 20.
        assertEquals(20, reward("{\"video_type\":\"push\",\"force_type\":1}"));
        assertEquals("task not finished", call(ApiConfig.renwjlUrl, "{\"task_id\":\"2\"}").getString("message"));
        reward("{\"video_type\":\"ad\"}");
        reward("{\"video_type\":\"ad\"}");
        // The two ad rewards finish task 2, and claiming it by ad pays twice its reward of 30, so
        // 60.
        assertEquals(60, reward("{\"video_type\":\"task\",\"task_id\":\"2\"}"));
        assertEquals("task already claimed", call(ApiConfig.renwjlUrl, "{\"task_id\":\"2\"}").getString("message"));
        // every circle after the guide's ends a round, which settles once
        System.setProperty("backend.params", "time_round=1");
        call(ApiConfig.circleReportUrl, "{}");
        JSONObject round = call(ApiConfig.circleReportUrl, "{}").getJSONObject("data");
        assertEquals(1, round.getInt("circle_pop_flag"));
        assertEquals(20, round.getJSONObject("show_big_red_info").getInt("video_level_cash"));
        assertEquals(20, reward("{\"video_type\":\"big_red\",\"force_type\":1}"));
        // The big_red reward has already settled the round, so submitting finds nothing left.
        assertEquals("no round to settle", call(ApiConfig.circleSubmitUrl, "{}").getString("message"));
    }

    /** A new account is offered the limited-time tier; it withdraws once the circles are played. */
    @Test
    public void aNewAccountGetsTheLimitedTimeTier() throws Exception {
        JSONObject info = call(ApiConfig.tixxxUrl, "{}").getJSONObject("data");
        assertEquals(0, info.getJSONArray("inlimitedtime_info").getJSONObject(0).getInt("status"));
        // remaining_time is in seconds, so the offer lasts at most 30 minutes.
        assertTrue(info.getInt("remaining_time") > 0 && info.getInt("remaining_time") <= 30 * 60);
        call(ApiConfig.bangdtxUrl, "{\"channel\":\"paypal\",\"tx_info\":[\"a@b.c\",\"\"]}");
        for (int i = 0; i < 3; i++) reward("{\"video_type\":\"ad\"}");
        String extract = "{\"tx_id\":\"L1\",\"channel\":\"paypal\"}";
        assertEquals("play more coin circles first", call(ApiConfig.cashExtractUrl, extract).getString("message"));
        call(ApiConfig.circleReportUrl, "{}");
        call(ApiConfig.circleReportUrl, "{}");
        // Two reports aren't enough; the third returns guide_extract_id 1, after which the extract
        // succeeds.
        assertEquals(1, call(ApiConfig.circleReportUrl, "{}").getJSONObject("data").getInt("guide_extract_id"));
        assertEquals(1, call(ApiConfig.cashExtractUrl, extract).getInt("code"));
        info = call(ApiConfig.tixxxUrl, "{}").getJSONObject("data");
        assertEquals(1, info.getJSONArray("inlimitedtime_info").getJSONObject(0).getInt("status"));
        // Once the tier's status is 1, a second extract is refused.
        assertEquals("the offer has ended", call(ApiConfig.cashExtractUrl, extract).getString("message"));
    }

    /** Today and this week rank by the plays of their own window; a play reported today counts today. */
    @Test
    public void rankingsCountThePlaysOfTheirWindow() throws Exception {
        // Before any play is reported, the two windows already have different leaders.
        assertEquals("Heiress in Disguise", first("today"));
        assertEquals("The Divorced Genius Doctor", first("week"));
        // Thirteen plays of skit 1001 today make it today's first, but they don't change the
        // week's leader.
        for (int i = 0; i < 13; i++) call(ApiConfig.playVideoUrl, "{\"skit_id\":\"1001\"}");
        assertEquals("The Billionaire's Hidden Heir", first("today"));
        assertEquals("The Divorced Genius Doctor", first("week"));
    }

    private static String first(String window) throws Exception {
        // This requests page 0 of the top_tab2 list for the given sub_type, today or week, and
        // returns the first title.
        return call(ApiConfig.choiceSkitsUrl, "{\"page\":0,\"s_type\":\"top_tab2\",\"sub_type\":\"" + window + "\"}")
                .getJSONObject("data").getJSONArray("choice_skits").getJSONObject(0).getString("title");
    }

    private static int reward(String request) throws Exception {
        return call(ApiConfig.getAdRedUrl, request).getJSONObject("data").getInt("cash_reward");
    }

    private void searchAndSignIn() throws Exception {
        JSONObject found = call(ApiConfig.searchUrl, "{\"msg\":\"wolf\",\"page\":0}").getJSONObject("data");
        assertEquals(1, found.getJSONArray("skits_li").length());
        assertEquals("My Boss Is a Wolf", found.getJSONArray("skits_li").getJSONObject(0).getString("title"));
        JSONObject first = call(ApiConfig.qiandUrl, "{\"check_type\":\"sign\"}");
        assertEquals(1, first.getInt("code"));
        assertEquals(10, first.getJSONObject("data").getInt("reward"));
        JSONObject second = call(ApiConfig.qiandUrl, "{\"check_type\":\"sign\"}");
        // A second sign-in on the same day answers code 0 with this message.
        assertEquals(0, second.getInt("code"));
        assertEquals("already signed in today", second.getString("message"));
    }

    private static JSONObject call(String url, String businessData) throws Exception {
        // post returns the answer body as JSON text, which is parsed here for the assertions.
        return new JSONObject((String) RetrofitHttpManagerTest.post(url, businessData));
    }
}
