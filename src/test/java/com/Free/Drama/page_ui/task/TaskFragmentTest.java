package com.Free.Drama.page_ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static backend.LocalBackend.await;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;

/** Task page: the sign-in grid and the task list from the backend, and each row's button by its status. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    @Rule
    public final LocalBackend backend = new LocalBackend();
    private final List<MessageEvent> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        EventBus.getDefault().register(this);
        // ClickUtils keeps the last tap across tests, while the test clock starts over with each one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        // Signed in for today, so the page starts no endless sign-in animation (Robolectric would spin on it).
        RetrofitHttpManagerTest.post(ApiConfig.qiandUrl, "{\"check_type\":\"sign\"}");
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    private RecyclerView open() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TaskFragment()).commitNow();
        RecyclerView sign = activity.findViewById(R.id.sign_recycler_view);
        RecyclerView tasks = activity.findViewById(R.id.task_recycler_view);
        await(() -> sign.getAdapter() != null && tasks.getAdapter() != null);
        assertEquals(7, sign.getAdapter().getItemCount());
        assertEquals(2, tasks.getAdapter().getItemCount());
        // Both rows are laid out on the page itself, below the sign-in card.
        await(() -> tasks.getChildCount() == 2);
        return tasks;
    }

    @Test
    public void unfinishedTaskSendsTheUserToTheDramas() throws Exception {
        RecyclerView tasks = open();
        // Row 0 is the ad task's header; row 1 is the episode task (status 0: go).
        tasks.getChildAt(1).findViewById(R.id.item_task_btn).performClick();
        assertEquals(1, events.size());
        assertEquals(3, events.get(0).messageCode);
    }

    @Test
    public void claimedTaskOnlyTellsItIsDone() throws Exception {
        for (int i = 0; i < 5; i++) {
            RetrofitHttpManagerTest.post(ApiConfig.playVideoUrl, "{\"skit_id\":\"1001\"}");
        }
        Object claim = RetrofitHttpManagerTest.post(ApiConfig.renwjlUrl, "{\"task_id\":\"1\"}");
        assertEquals(String.valueOf(claim), 1, new org.json.JSONObject(String.valueOf(claim)).getInt("code"));
        RecyclerView tasks = open();
        tasks.getChildAt(1).findViewById(R.id.item_task_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.task_got_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
    }
}
