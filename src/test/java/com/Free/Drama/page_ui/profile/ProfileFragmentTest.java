/*
 * Checks that the profile page shows the account's coins, the saved watch history and the play
 * count, and that its entries open the right screens. Each test first puts data in place through
 * the backend rule, the history store or direct backend posts. It then adds a ProfileFragment to a
 * bare activity with commitNow, so the views are built before any assertion reads them. The coin
 * test books coins before the page opens, because the fragment reads the balance from the account
 * singleton as it starts.
 */
package com.Free.Drama.page_ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static backend.LocalBackend.await;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.Finger;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import dao.HistoryDao;
import backend.LocalBackend;

/** Profile: the history strip, coins (as the account holds them) and watched episodes, and the entries to history, favourites and settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * The rule serves the app's backend requests and counts them for each test.
     */
    @Rule
    public final LocalBackend backend = new LocalBackend();

    @Before
    public void forgetTheLastTap() {
        // ClickUtils keeps the last tap across tests, while the test clock starts over with each one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
    }

    /**
     * Builds a real coin balance on the backend and checks that the money field shows it in the
     * format FormatUtils.formatCoin gives.
     */
    @Test
    public void moneyShowsTheCoinsTheAccountHolds() throws Exception {
        // the ring's round doubled by its ad books show_gold_reward coins (the coin switch on); the start's user info brings them
        backend.switches("gold_extract_ab=s1");
        // A JVM-wide system property that the backend reads when it answers; it is cleared at the
        // end of the test.
        System.setProperty("backend.params", "time_round=1");
        // Two circle reports, each a full round under time_round=1, come before the ad request
        // that doubles the round's reward.
        RetrofitHttpManagerTest.post(ApiConfig.circleReportUrl, "{}");
        RetrofitHttpManagerTest.post(ApiConfig.circleReportUrl, "{}");
        RetrofitHttpManagerTest.post(ApiConfig.getAdRedUrl, "{\"video_type\":\"big_red\",\"force_type\":1}");
        // The post returns the raw answer, so it is turned into a string and parsed;
        // data.gold_balance is the amount the page is expected to show.
        int coins = new JSONObject(String.valueOf(RetrofitHttpManagerTest.post(ApiConfig.goldExtractInfoUrl, "{}"))).getJSONObject("data").getInt("gold_balance");
        assertTrue(coins > 0);
        // Reloads the account singleton so that it holds the new balance before the fragment is
        // created and reads it.
        LocalBackend.fetchUserInfo();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commitNow();
        assertEquals(FormatUtils.formatCoin(coins), ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        // Removes the parameter so the next test's backend answers do not inherit it.
        System.clearProperty("backend.params");
    }

    @Test
    public void profileShowsHistoryAndBalanceAndOpensItsEntries() {
        HistoryDao.HistoryItem watched = new HistoryDao.HistoryItem();
        watched.shortPlay = new ShortPlay(31, "Seen", 20, 0, "", "", "en");
        // One saved history item, so the history strip should hold exactly one entry.
        HistoryDao.saveHistory(watched);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist for the lookups
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commitNow();

        RecyclerView strip = activity.findViewById(R.id.profile_recycler_view);
        assertEquals(1, strip.getAdapter().getItemCount());
        // The expected text is built from the same account values the page reads, so the check
        // stays valid whatever the balance is.
        assertEquals(String.valueOf(UserAccountManager.getInstance().getBubbleBalance()), ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(activity.getString(R.string.episode_total, String.valueOf(UserAccountManager.getInstance().getPlayCount())),
                ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());

        Finger.tap(activity.findViewById(R.id.watch_history_ll));
        // getNextStartedActivity also takes the intent off Robolectric's queue, so each check sees
        // only the activity started by the tap just before it.
        assertEquals(HistoryActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Finger.tap(activity.findViewById(R.id.my_save_ll));
        assertEquals(CollectionsActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Finger.tap(activity.findViewById(R.id.my_setting_ll));
        // The settings entry opens a dialog, not an activity, so it is checked through the latest
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
