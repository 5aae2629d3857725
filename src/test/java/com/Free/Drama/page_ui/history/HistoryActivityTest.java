/*
 * Robolectric tests for the watch-history screen, which shows one of two layouts: the history
 * list, or a scroll view of top charts when nothing has been watched. Each test seeds the local
 * history and collection stores through HistoryDao and CollectionDao, then builds HistoryActivity
 * and checks which layout is visible and what its rows show. The LocalBackend rule answers the
 * top-charts requests, and its await polls until loaded rows arrive. The two public static helpers
 * need only an activity or controller whose empty screen uses the same view ids, so the favourites
 * screen can reuse them.
 */
package com.Free.Drama.page_ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static backend.LocalBackend.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.Finger;
import com.Free.Drama.R;
import com.Free.Drama.page_ui.history.adapter.HistoryListAdapter;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dao.CollectionDao;
import dao.HistoryDao;
import backend.LocalBackend;

/** Watch history: the local history with each drama's collect state, or the top charts when it is empty. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    /**
     * A new backend per test answers the chart requests the empty screen makes.
     */
    @Rule
    public final LocalBackend backend = new LocalBackend();

    /**
     * Only id and title vary, so rows tell dramas apart by title, which collectIconOf matches on.
     */
    static ShortPlay drama(long id, String title) {
        return new ShortPlay(id, title, 40, 0, "", "", "en");
    }

    @Test
    public void historyListsWatchedDramasWithTheirCollectState() {
        // Drama 12 is saved to both history and collections, while drama 11 is only in history, so
        // their two rows must show different icons.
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

        // setup() runs create, start and resume, so the activity has read both stores before the
        // asserts.
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_history);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nested_scroll_view).getVisibility());
        assertTrue(list.getAdapter() instanceof HistoryListAdapter);
        assertEquals(2, list.getAdapter().getItemCount());
        // each row shows its drama's collect state
        assertEquals(R.drawable.collected, collectIconOf(list, "Liked"));
        assertEquals(R.drawable.collect, collectIconOf(list, "Watched"));
    }

    @Test
    public void collectToggleOnAHistoryRowSavesAndRemovesTheFavourite() {
        HistoryDao.HistoryItem watched = new HistoryDao.HistoryItem();
        watched.shortPlay = drama(13, "Toggled");
        // A single history entry makes child 0 of the list the row of drama 13.
        HistoryDao.saveHistory(watched);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_history);

        // The first tap saves drama 13 as a favourite and the second removes it again, which find
        // reports by returning null.
        Finger.tap(list.getChildAt(0).findViewById(R.id.other_drama_collection_iv));
        assertTrue(CollectionDao.find(13) != null);
        Finger.tap(list.getChildAt(0).findViewById(R.id.other_drama_collection_iv));
        assertTrue(CollectionDao.find(13) == null);
    }

    @Test
    public void emptyHistoryShowsTheTopChartsFromTheBackendAndPagesThemOn() throws Exception {
        // No history is saved, so the activity falls back to the top charts.
        topChartsShowAndPageOn(Robolectric.buildActivity(HistoryActivity.class).setup().get());
    }

    @Test
    public void emptyHistoryTopChartsAreNotRepeatedWhenThePageComesBack() throws Exception {
        topChartsStayOnResume(Robolectric.buildActivity(HistoryActivity.class).setup());
    }

    /** The empty screen's top charts (history, favourites): coming back to the page (pause, resume) adds no rows. */
    public static void topChartsStayOnResume(ActivityController<? extends Activity> controller) throws InterruptedException {
        RecyclerView charts = controller.get().findViewById(R.id.top_charts_drama_rv);
        // The first page must arrive before its size is recorded, or a late first answer would
        // look like an added page.
        await(() -> charts.getAdapter().getItemCount() > 0);
        int firstPage = charts.getAdapter().getItemCount();
        // Pause then resume replays the lifecycle of leaving the page and coming back.
        controller.pause().resume();
        // time for a repeated request to come back from the backend
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            // Idling delivers any answer posted during the sleep; without it, a second request's
            // rows would never reach the adapter and the check would pass regardless.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(firstPage, charts.getAdapter().getItemCount());
    }

    /** The empty screen's top charts (history, favourites): shown, loaded, and paged on by swiping to their end. */
    public static void topChartsShowAndPageOn(Activity activity) throws InterruptedException {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nested_scroll_view).getVisibility());
        RecyclerView charts = activity.findViewById(R.id.top_charts_drama_rv);
        await(() -> charts.getAdapter().getItemCount() > 0);
        int firstPage = charts.getAdapter().getItemCount();
        // Reaching the end of the scroll view asks for the next page, which await then waits to
        // see appended.
        Finger.swipeToEnd(activity.findViewById(R.id.nested_scroll_view));
        await(() -> charts.getAdapter().getItemCount() > firstPage);
    }

    /**
     * Only attached rows are scanned, so the row must already be laid out on screen. The icon's
     * drawable is matched to the resource it was created from, for comparison with R.drawable ids.
     * An AssertionError naming the title is thrown when no row matches.
     */
    private static int collectIconOf(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.other_drama_title_tv)).getText())) {
                return shadowOf(((ImageView) row.findViewById(R.id.other_drama_collection_iv)).getDrawable()).getCreatedFromResId();
            }
        }
        throw new AssertionError(title + " is not shown");
    }
}
