/*
 * Runs CollectionsActivity against the LocalBackend rule. One saved favourite shows as one list
 * row; tapping the row starts a player activity, and tapping its collection icon removes the drama
 * from CollectionDao. The two empty-state tests hand the activity to helpers in
 * HistoryActivityTest, which check the top charts. The @Before zeroes ClickUtils' static
 * lastClickTime.
 */
package com.Free.Drama.page_ui.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.Finger;
import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.page_ui.history.HistoryActivityTest;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import dao.CollectionDao;
import backend.LocalBackend;

/** Favourites: the collected dramas, a tap opens the player, uncollecting removes the drama from the store; with none, the top charts. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsActivityTest {
    @Rule
    public final LocalBackend backend = new LocalBackend();

    @Before
    public void forgetTheLastTap() {
        // ClickUtils keeps the last tap across tests, while the test clock starts over with each one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
    }

    @Test
    public void collectedDramaOpensAndUncollects() {
        CollectionDao.CollectionItem item = new CollectionDao.CollectionItem();
        // The drama id 21 is the one looked up after the uncollect tap.
        item.shortPlay = new ShortPlay(21, "Kept", 30, 0, "", "", "en");
        CollectionDao.save(item);

        CollectionsActivity activity = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_history);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // setup() has already laid out the list, so its first child is the row for the saved
        // drama.
        View row = list.getChildAt(0);

        Finger.tap(row);
        Intent player = Shadows.shadowOf(activity).getNextStartedActivity();
        // Either player class passes; the class name is the failure message.
        assertTrue(player.getComponent().getClassName(), player.getComponent().getClassName().matches(".*(DramaPlayActivity|PlayVideoActivity)"));

        // This taps the icon inside the row, not the row itself, so the drama is uncollected
        // rather than opened.
        Finger.tap(row.findViewById(R.id.other_drama_collection_iv));
        assertNull(CollectionDao.find(21));
    }

    @Test
    public void noFavouritesShowTheTopChartsAndPageThemOn() throws Exception {
        HistoryActivityTest.topChartsShowAndPageOn(Robolectric.buildActivity(CollectionsActivity.class).setup().get());
    }

    @Test
    public void noFavouritesTopChartsAreNotRepeatedWhenThePageComesBack() throws Exception {
        // The ActivityController from setup() goes to the helper, not the activity, so the helper
        // can take the page through pause and resume.
        HistoryActivityTest.topChartsStayOnResume(Robolectric.buildActivity(CollectionsActivity.class).setup());
    }
}
