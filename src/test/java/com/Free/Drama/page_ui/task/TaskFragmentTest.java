/*
 * Checks the task page under task_ab s1: the seven-day sign-in grid, the four-row task list and
 * what each row's button does. open() reloads the account, adds a TaskFragment to a bare activity,
 * waits until both lists have adapters and bound rows, and keeps the activity in tasksPage. The
 * test instance subscribes to EventBus before each test and unsubscribes after it, so events
 * collects only the MessageEvents posted while that test runs. Most tests call signedIn() before
 * open(), because the page starts an endless sign-in animation when the day is not signed yet.
 */
package com.Free.Drama.page_ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static backend.LocalBackend.await;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.IpRegionHelper;
import com.Free.Drama.common.refit.RetrofitHttpManagerTest;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.giutil.ApiConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;

/** Task page (task_ab s1): the sign-in grid and the task list from the backend, and each row's button by its status. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    /**
     * The rule serves the task, sign-in and claim requests and counts hits per path.
     */
    @Rule
    public final LocalBackend backend = new LocalBackend();
    /**
     * Filled by onEvent while this instance is registered; tests assert on its size and codes.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Registration must come before the page is opened, or events posted while it opens would
        // be missed.
        EventBus.getDefault().register(this);
        // ClickUtils keeps the last tap across tests, while the test clock starts over with each one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        // the region check's answer (backend.region US): amounts show in dollars
        IpRegionHelper.countryCode = "US";
        // this page's task kinds (task_ab s0 opens the other page)
        System.setProperty("backend.ab", "task_ab=s1");
    }

    @After
    public void stop() {
        // EventBus.getDefault() is a process-wide singleton, so an instance left registered would
        // keep collecting events in later tests.
        EventBus.getDefault().unregister(this);
        System.clearProperty("backend.ab");
    }

    /** Signed in for today, so the page starts no endless sign-in animation (Robolectric would spin on it). */
    private static void signedIn() throws Exception {
        // Books today's sign-in on the backend directly, before the page loads and reads it.
        RetrofitHttpManagerTest.post(ApiConfig.qiandUrl, "{\"check_type\":\"sign\"}");
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    /**
     * Set by open(), so tests can look up views in the page's activity after open returns only the
     * task list.
     */
    private AppCompatActivity tasksPage;

    private RecyclerView open() throws Exception {
        // Reloads the account first, so the page reads the state the test has just built on the
        // backend.
        LocalBackend.fetchUserInfo();
        AppCompatActivity activity = tasksPage = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TaskFragment()).commitNow();
        RecyclerView sign = activity.findViewById(R.id.sign_recycler_view);
        RecyclerView tasks = activity.findViewById(R.id.task_recycler_view);
        await(() -> sign.getAdapter() != null && tasks.getAdapter() != null);
        // Seven items, one cell for each day of the sign-in week.
        assertEquals(7, sign.getAdapter().getItemCount());
        // the ad entry, notices, watch time and episodes (the rating waits for 5 plays)
        assertEquals(4, tasks.getAdapter().getItemCount());
        // The adapter count alone is not enough: rows are reached with getChildAt, so they must be
        // laid out as child views.
        await(() -> tasks.getChildCount() == 4);
        return tasks;
    }

    @Test
    public void unfinishedTaskSendsTheUserToTheDramas() throws Exception {
        signedIn();
        RecyclerView tasks = open();
        // Row 3 is the episode task (status 0: go).
        tasks.getChildAt(3).findViewById(R.id.item_task_btn).performClick();
        assertEquals(1, events.size());
        assertEquals(3, events.get(0).messageCode);
    }

    @Test
    public void aReachedStageIsClaimedOnce() throws Exception {
        signedIn();
        // Three play reports for skit 1001 raise the episode count to the first stage of the
        // episode task.
        for (int i = 0; i < 3; i++) {
            RetrofitHttpManagerTest.post(ApiConfig.playVideoUrl, "{\"skit_id\":\"1001\"}");
        }
        RecyclerView tasks = open();
        // three episodes reach the first stage: the claim dialog, then its plain claim
        tasks.getChildAt(3).findViewById(R.id.item_task_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Records the list hit count before the claim, so the refresh that follows can be seen as
        // a rise.
        int lists = backend.hits("/behaviors/renwxx");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_receive).performClick();
        // the claim, and the list again with the stage taken
        await(() -> backend.hits("/behaviors/renwjl") == 1 && backend.hits("/behaviors/renwxx") > lists);
        // The same task and stage posted straight to the backend must be refused, which shows the
        // dialog's claim was booked.
        Object again = RetrofitHttpManagerTest.post(ApiConfig.renwjlUrl, "{\"task_id\":\"14\",\"index_id\":\"0\"}");
        assertTrue(String.valueOf(again), String.valueOf(again).contains("task already claimed"));
        // A reached stage goes through the claim dialog, so no event should have been posted.
        assertTrue(events.isEmpty());
    }

    @Test
    public void signingInBooksTheDayOnce() throws Exception {
        // No signedIn() here, so the first tap on the card does the booking.
        open();
        View card = tasksPage.findViewById(R.id.check_card_ll);
        card.performClick();
        TextView shown = tasksPage.findViewById(R.id.reward_cash_toast).findViewById(R.id.tv_toast_ch);
        // With countryCode US, an amount of 10 is formatted as 0.10, so the reward toast reads
        // +0.10.
        await(() -> ("+" + FormatUtils.formatMoney(10)).contentEquals(shown.getText()));
        assertEquals("+0.10", shown.getText().toString());
        // Resets the tap time so the second tap is not dropped as a quick repeat.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        card.performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_desc);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.signed), toast.getText().toString());
        // Two taps give only one sign-in request: the second is answered on the page with the
        // signed toast.
        assertEquals(1, backend.hits("/behaviors/qiand"));
        Object user = RetrofitHttpManagerTest.post(ApiConfig.userInfoUrl, "{}");
        // The backend's cash_balance holds the raw 10 that the toast showed as +0.10.
        assertEquals(10, new org.json.JSONObject(String.valueOf(user)).getJSONObject("data").getInt("cash_balance"));
    }

    @Test
    public void aRecreatedPageShowsTheSignInAndTaskListsAgain() throws Exception {
        signedIn();
        open();
        FragmentManager fragments = tasksPage.getSupportFragmentManager();
        Fragment page = fragments.findFragmentById(android.R.id.content);
        // Detaching and attaching again destroys and rebuilds the fragment's views, which re-runs
        // its loading.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        // The lists are looked up again, since the old references belong to the destroyed view
        // tree.
        RecyclerView sign = tasksPage.findViewById(R.id.sign_recycler_view);
        RecyclerView tasks = tasksPage.findViewById(R.id.task_recycler_view);
        await(() -> sign.getAdapter() != null && tasks.getAdapter() != null);
        assertEquals(7, sign.getAdapter().getItemCount());
        await(() -> tasks.getChildCount() == 4);
    }
}
