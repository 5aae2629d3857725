package com.torlerel.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static backend.LocalBackend.await;

import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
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
    }

    @After
    public void stop() {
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

    @Test
    public void withdrawsTheChosenCoinTierToTheBoundAccount() throws Exception {
        // 5 plays and the claimed watch task: 100 coins, and tiers g1 (0 plays) and g2 (5 plays) open, g3 (10) locked.
        for (int i = 0; i < 5; i++) RetrofitHttpManagerTest.post(ApiConfig.playVideoUrl, "{\"skit_id\":\"1001\"}");
        RetrofitHttpManagerTest.post(ApiConfig.renwjlUrl, "{\"task_id\":\"1\"}");
        assertEquals(100, coins());

        GoldWithActivity activity = open();
        RecyclerView tiers = activity.findViewById(R.id.recycler_mey);
        await(() -> tiers.getAdapter().getItemCount() == 3);
        await(() -> tiers.getChildCount() == 3);
        // The highest open tier (g2) is chosen first; the 100 coins pay only for g1, so that one is picked.
        assertEquals(1, (int) ReflectionHelpers.getField(activity, "currentPosition"));
        tiers.getChildAt(0).performClick();
        assertEquals(0, (int) ReflectionHelpers.getField(activity, "currentPosition"));

        // The account is bound already; the page's withdraw request goes to it.
        RetrofitHttpManagerTest.post(ApiConfig.bangdtxNewUrl, "{\"channel\":\"paypal\",\"show_channel\":\"PayPal\",\"account\":\"me@mail.test\"}");
        ReflectionHelpers.callInstanceMethod(activity, "wd", ReflectionHelpers.ClassParameter.from(String.class, "PayPal"),
                ReflectionHelpers.ClassParameter.from(String.class, "paypal"), ReflectionHelpers.ClassParameter.from(String.class, ""),
                ReflectionHelpers.ClassParameter.from(String.class, "g1"), ReflectionHelpers.ClassParameter.from(double.class, 0.1));
        await(() -> backend.hits("/behaviors/xianjtx") == 1 && backend.hits("/behaviors/gold_extract_info") == 3);
        assertEquals(0, coins());
        // The reload replaces the tiers rather than adding to them.
        assertEquals(3, tiers.getAdapter().getItemCount());
    }
}
