package com.Free.Drama.page_ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static backend.LocalBackend.await;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.refit.RetrofitHttpManagerTest;
import com.Free.Drama.giutil.ApiConfig;
import com.meltanex.transequatorially.AdSdkManager;
import com.torlerel.drama.page_ui.task.TaskFragment;
import com.torlerel.drama.utils.LocalAdLoader;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.page_ui.collections.CollectionsActivity;
import com.Free.Drama.page_ui.history.HistoryActivity;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import Norvonix.HistoryDao;
import backend.LocalBackend;

/** Profile: the history strip, coins (as a sign-in books them) and watched episodes, and the entries to history and favourites. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Rule
    public final LocalBackend backend = new LocalBackend();

    @Before
    public void forgetTheLastTap() {
        // ClickUtils keeps the last tap across tests, while the test clock starts over with each one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
    }

    @Test
    public void moneyShowsTheCoinsOfASignInOnTheTaskPage() throws Exception {
        ReflectionHelpers.callStaticMethod(android.animation.ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 0f));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocalAdLoader.loadLocalAd(activity, new AdSdkManager.SdkListener() {});
        TaskFragment tasks = new TaskFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
        RecyclerView sign = activity.findViewById(R.id.sign_recycler_view);
        await(() -> sign.getAdapter() != null);
        // signing in asks for a rewarded ad first, then books the day's coins
        activity.findViewById(R.id.check_card_ll).performClick();
        TextView signButton = activity.findViewById(R.id.check_card_tv);
        await(() -> activity.getString(R.string.signed_old).contentEquals(signButton.getText()));
        int coins = new JSONObject(String.valueOf(RetrofitHttpManagerTest.post(ApiConfig.goldExtractInfoUrl, "{}"))).getJSONObject("data").getInt("gold_balance");
        assertTrue(coins > 0);

        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new ProfileFragment()).commitNow();
        assertEquals(FormatUtils.formatCoin(coins), ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        ReflectionHelpers.callStaticMethod(android.animation.ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 1f));
    }

    @Test
    public void profileShowsHistoryAndBalanceAndOpensItsEntries() {
        HistoryDao.HistoryItem watched = new HistoryDao.HistoryItem();
        watched.shortPlay = new ShortPlay(31, "Seen", 20, 0, "", "", "en");
        HistoryDao.saveHistory(watched);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commitNow();

        RecyclerView strip = activity.findViewById(R.id.profile_recycler_view);
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals(String.valueOf(UserAccountManager.getInstance().getBubbleBalance()), ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(activity.getString(R.string.episode_total, String.valueOf(UserAccountManager.getInstance().getPlayCount())),
                ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());

        activity.findViewById(R.id.watch_history_ll).performClick();
        assertEquals(HistoryActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.my_save_ll).performClick();
        assertEquals(CollectionsActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
