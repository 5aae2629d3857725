package com.Free.Drama.page_ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static backend.LocalBackend.await;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.page_ui.history.adapter.HistoryListAdapter;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import Norvonix.CollectionDao;
import Norvonix.HistoryDao;
import backend.LocalBackend;

/** Watch history: the local history with each drama's collect state, or the top charts when it is empty. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    @Rule
    public final LocalBackend backend = new LocalBackend();

    static ShortPlay drama(long id, String title) {
        return new ShortPlay(id, title, 40, 0, "", "", "en");
    }

    @Test
    public void historyListsWatchedDramasWithTheirCollectState() {
        HistoryDao.HistoryItem watched = new HistoryDao.HistoryItem();
        watched.shortPlay = drama(11, "Watched");
        watched.videoIndex = 3;
        HistoryDao.saveHistory(watched);
        HistoryDao.HistoryItem liked = new HistoryDao.HistoryItem();
        liked.shortPlay = drama(12, "Liked");
        HistoryDao.saveHistory(liked);
        CollectionDao.CollectionItem collected = new CollectionDao.CollectionItem();
        collected.shortPlay = liked.shortPlay;
        CollectionDao.save(collected);

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_history);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nested_scroll_view).getVisibility());
        assertTrue(list.getAdapter() instanceof HistoryListAdapter);
        assertEquals(2, list.getAdapter().getItemCount());
        boolean likedSelected = false;
        boolean watchedSelected = true;
        // The screen sets each item's collect state on the list it shows.
        for (int i = 0; i < 2; i++) {
            HistoryDao.HistoryItem shown = historyOf(activity).get(i);
            if (shown.shortPlay.id == 12) likedSelected = shown.selected;
            if (shown.shortPlay.id == 11) watchedSelected = shown.selected;
        }
        assertTrue(likedSelected);
        assertFalse(watchedSelected);
    }

    @Test
    public void collectToggleOnAHistoryRowSavesAndRemovesTheFavourite() {
        HistoryDao.HistoryItem watched = new HistoryDao.HistoryItem();
        watched.shortPlay = drama(13, "Toggled");
        HistoryDao.saveHistory(watched);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_history);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.getChildAt(0).findViewById(R.id.other_drama_collection_iv).performClick();
        assertTrue(CollectionDao.find(13) != null);
        list.getChildAt(0).findViewById(R.id.other_drama_collection_iv).performClick();
        assertTrue(CollectionDao.find(13) == null);
    }

    @Test
    public void emptyHistoryShowsTheTopChartsFromTheBackend() throws Exception {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.nested_scroll_view).getVisibility());
        RecyclerView charts = activity.findViewById(R.id.top_charts_drama_rv);
        await(() -> charts.getAdapter().getItemCount() > 0);
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<HistoryDao.HistoryItem> historyOf(HistoryActivity activity) {
        try {
            java.lang.reflect.Field field = HistoryActivity.class.getDeclaredField("mHistoryList");
            field.setAccessible(true);
            return (java.util.List<HistoryDao.HistoryItem>) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
