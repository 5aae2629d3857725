/*
 * Hosts TaskFragment in a bare AppCompatActivity against the LocalBackend rule, seeding backend
 * state by posting to it directly before the fragment opens. One test checks that pausing and
 * resuming asks for the task list again, and that the seven sign-in day cells still show the
 * server's sign state. The other checks that a task finished through three rewarded ads is listed
 * first and is claimed once through the reward dialog. Loads are asynchronous, so await polls
 * conditions instead of asserting at once.
 */
package com.torlerel.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static backend.LocalBackend.await;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.refit.RetrofitHttpManagerTest;
import com.Free.Drama.giutil.ApiConfig;
import com.torlerel.drama.page_ui.task.TaskFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.LocalBackend;

/** The second task page: the backend's task list, ready tasks first, and claiming one through the reward dialog. */
@RunWith(RobolectricTestRunner.class)
public class TaskPage2Test {
    /**
     * Serves the app's requests for each test and counts hits per path.
     */
    @Rule
    public final LocalBackend backend = new LocalBackend();

    @Before
    public void start() throws Exception {
        // lastClickTime is static, so it is reset here to keep a click recorded in an earlier test
        // in the same JVM from carrying over.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        // Signed in for today, so the page starts no endless sign-in animation.
        RetrofitHttpManagerTest.post(ApiConfig.qiandUrl, "{\"check_type\":\"sign\"}");
    }

    @Test
    public void aReloadedListKeepsTheServersSignDays() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TaskFragment()).commitNow();
        RecyclerView sign = controller.get().findViewById(R.id.sign_recycler_view);
        await(() -> sign.getAdapter() != null);
        // back on the page: the list is asked for again
        controller.pause().resume();
        await(() -> backend.hits("/behaviors/renwxx") == 2);
        await(() -> sign.getChildCount() == 7);
        // Day 1 shows as signed because start() signed in before the page opened. Day 2 stays
        // hidden.
        assertEquals("day 1 signed", View.VISIBLE, sign.getChildAt(0).findViewById(R.id.task_sign_bo_iv).getVisibility());
        assertEquals("day 2 not yet", View.GONE, sign.getChildAt(1).findViewById(R.id.task_sign_bo_iv).getVisibility());
    }

    @Test
    public void readyTaskComesFirstAndIsClaimed() throws Exception {
        // The ad task (id 2) is done after three rewarded ads, so it is ready (status 1) and sorts before the others.
        for (int i = 0; i < 3; i++) RetrofitHttpManagerTest.post(ApiConfig.getAdRedUrl, "{\"video_type\":\"ad\"}");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TaskFragment()).commitNow();
        RecyclerView tasks = activity.findViewById(R.id.task_recycler_view);
        // Four tasks are expected; the adapter may still be null while the first load is in
        // flight.
        await(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 4);
        await(() -> tasks.getChildCount() == 4);

        // Child 0 is the ready task, because ready tasks are sorted first.
        tasks.getChildAt(0).findViewById(R.id.item_task_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_receive).performClick();
        // Exactly one claim request reaches the backend from the dialog.
        await(() -> backend.hits("/behaviors/renwjl") == 1);
        // A direct second claim of task 2 is refused with "task already claimed", showing the
        // dialog's claim was recorded.
        Object again = RetrofitHttpManagerTest.post(ApiConfig.renwjlUrl, "{\"task_id\":\"2\"}");
        assertTrue(String.valueOf(again), String.valueOf(again).contains("task already claimed"));
    }
}
