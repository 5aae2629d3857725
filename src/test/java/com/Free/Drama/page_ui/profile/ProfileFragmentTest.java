package com.Free.Drama.page_ui.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.page_ui.collections.CollectionsActivity;
import com.Free.Drama.page_ui.history.HistoryActivity;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import Norvonix.HistoryDao;

/** Profile: the history strip, coins and watched episodes, and the entries to history and favourites. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Before
    public void forgetTheLastTap() {
        // ClickUtils keeps the last tap across tests, while the test clock starts over with each one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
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
        assertEquals(String.valueOf(UserAccountManager.getInstance().getGoldBalance()), ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(activity.getString(R.string.episode_total, String.valueOf(UserAccountManager.getInstance().getTotalVideoCount())),
                ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());

        activity.findViewById(R.id.watch_history_ll).performClick();
        assertEquals(HistoryActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.my_save_ll).performClick();
        assertEquals(CollectionsActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
