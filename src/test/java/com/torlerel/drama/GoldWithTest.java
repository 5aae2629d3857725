package com.torlerel.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static backend.LocalBackend.await;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.IpRegionHelper;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.common.refit.RetrofitHttpManagerTest;
import com.Free.Drama.giutil.ApiConfig;
import com.torlerel.drama.link.CashBindInfoUtils;
import com.torlerel.drama.uicomponents.gold.activity.GoldWithActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.LocalBackend;

/** Coin withdraw: the coin tiers of the backend, and a withdrawal to the bound account. */
@RunWith(RobolectricTestRunner.class)
public class GoldWithTest {
    @Rule
    public final LocalBackend backend = new LocalBackend();

    @Before
    public void start() throws Exception {
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(ToastUtils.class, "currentToast", null);
        IpRegionHelper.countryCode = "US";
    }

    @After
    public void stop() {
        System.clearProperty("backend.ab");
        System.clearProperty("backend.params");
        CashBindInfoUtils.getInstance().release();
        ReflectionHelpers.callStaticMethod(android.animation.ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 1f));
    }

    /**
     * Animators end at once, so the barrage (which starts a new batch whenever one has crossed the screen)
     * waits for the clock instead of spinning Robolectric's frames.
     */
    private static GoldWithActivity open() {
        ReflectionHelpers.callStaticMethod(android.animation.ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 0f));
        GoldWithActivity activity = Robolectric.buildActivity(GoldWithActivity.class).setup().get();
        return activity;
    }

    private static int coins() throws Exception {
        return new JSONObject(String.valueOf(RetrofitHttpManagerTest.post(ApiConfig.goldExtractInfoUrl, "{}"))).getJSONObject("data").getInt("gold_balance");
    }

    private static void wd(GoldWithActivity activity, String tier, double amount) {
        ReflectionHelpers.callInstanceMethod(activity, "wd", ReflectionHelpers.ClassParameter.from(String.class, "PayPal"),
                ReflectionHelpers.ClassParameter.from(String.class, "paypal"), ReflectionHelpers.ClassParameter.from(String.class, ""),
                ReflectionHelpers.ClassParameter.from(String.class, tier), ReflectionHelpers.ClassParameter.from(double.class, amount));
    }

    @Test
    public void withdrawsTheChosenCoinTierToTheBoundAccount() throws Exception {
        // 5 plays; the ring's round doubled by its ad brings show_gold_reward coins (the coin layout's switch on):
        // tiers g1 (1000 coins, 0 plays) and g2 (5000, 5 plays) open, g3 (10 plays) locked.
        System.setProperty("backend.ab", "gold_extract_ab=s1");
        System.setProperty("backend.params", "time_round=1,show_gold_reward=1000");
        for (int i = 0; i < 5; i++) RetrofitHttpManagerTest.post(ApiConfig.playVideoUrl, "{\"skit_id\":\"1001\"}");
        RetrofitHttpManagerTest.post(ApiConfig.circleReportUrl, "{}");
        RetrofitHttpManagerTest.post(ApiConfig.circleReportUrl, "{}");
        RetrofitHttpManagerTest.post(ApiConfig.getAdRedUrl, "{\"video_type\":\"big_red\",\"force_type\":1}");
        assertEquals(1000, coins());
        LocalBackend.fetchUserInfo();

        GoldWithActivity activity = open();
        RecyclerView tiers = activity.findViewById(R.id.recycler_mey);
        await(() -> tiers.getAdapter().getItemCount() == 3);
        await(() -> tiers.getChildCount() == 3);
        // The highest open tier (g2) is chosen first: its cash and the coins saved towards it.
        assertEquals(1, (int) ReflectionHelpers.getField(activity, "currentPosition"));
        assertEquals("≈0.50", ((TextView) activity.findViewById(R.id.cash_tv)).getText().toString());
        assertEquals("Coins saved: 20%", ((TextView) activity.findViewById(R.id.tv_transfer_tip1)).getText().toString());

        // The account is bound already; the page's withdraw request goes to it. The 1000 coins don't pay for g2.
        RetrofitHttpManagerTest.post(ApiConfig.bangdtxNewUrl, "{\"channel\":\"paypal\",\"show_channel\":\"PayPal\",\"account\":\"me@mail.test\"}");
        wd(activity, "g2", 50);
        await(() -> backend.hits("/behaviors/xianjtx") == 1 && ShadowToast.getLatestToast() != null);
        assertEquals("not enough coins", ShadowToast.getTextOfLatestToast());
        tiers.getChildAt(0).performClick();
        assertEquals(0, (int) ReflectionHelpers.getField(activity, "currentPosition"));
        wd(activity, "g1", 10);
        await(() -> backend.hits("/behaviors/xianjtx") == 2 && backend.hits("/behaviors/gold_extract_info") == 3);
        assertEquals(0, coins());
        // The reload replaces the tiers rather than adding to them.
        assertEquals(3, tiers.getAdapter().getItemCount());
    }

    @Test
    public void aWithdrawalThatFailsToBeSentTellsTheUserWhy() throws Exception {
        LocalBackend.fetchUserInfo();
        GoldWithActivity activity = open();
        ApiConfig.xianjtxUrl = backend.url() + "/behaviors/no_such_page";
        wd(activity, "g1", 10);
        await(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCoinPageThatFailsToLoadTellsTheUserWhy() throws Exception {
        LocalBackend.fetchUserInfo();
        ApiConfig.goldExtractInfoUrl = backend.url() + "/behaviors/no_such_page";
        open();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
    }
}
