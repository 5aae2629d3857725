/*
 * Drives the search screen through its keyword field and search button, and checks results, saved
 * keywords, the history chips and the top charts. searchFor opens a fresh SearchActivity, types a
 * keyword and clicks search; the tests then wait for the backend answer to reach the lists. Paging
 * is checked by recording the first page's size, scrolling the nested scroll view to its end and
 * waiting for a larger count. The empty-keyword test checks that nothing changes at all.
 */
package com.Free.Drama.page_ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static backend.LocalBackend.await;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.Finger;
import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import backend.LocalBackend;

/** Search: a keyword pages the backend's results into the list and into the history chips; the top charts load. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * The rule serves the search and chart requests and resets its data for each test.
     */
    @Rule
    public final LocalBackend backend = new LocalBackend();

    @Before
    public void start() throws Exception {
        // ClickUtils keeps the last tap across tests, while the test clock starts over with each one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
    }

    @Test
    public void keywordSearchListsResultsKeepsTheKeywordAndOpensThePlayer() throws Exception {
        SearchActivity activity = searchFor("wolf");

        RecyclerView results = activity.findViewById(R.id.search_result_recycler_view);
        // The result count is awaited rather than read at once, because the search answer arrives
        // after the click returns.
        await(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_history_rl).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.history_recycler_view)).getAdapter().getItemCount());
        // Keywords are stored as a JSON array string under key_search_history in the
        // file_user_account_data preferences; one search for wolf gives ["wolf"].
        assertEquals("[\"wolf\"]", activity.getSharedPreferences("file_user_account_data", Context.MODE_PRIVATE)
                .getString("key_search_history", ""));

        Finger.tap(results.getChildAt(0));
        Intent player = Shadows.shadowOf(activity).getNextStartedActivity();
        // The player class is checked by pattern, because a result can open either of two player
        // activities.
        assertTrue(player.getComponent().getClassName(), player.getComponent().getClassName().matches(".*(DramaPlayActivity|PlayVideoActivity)"));
    }

    @Test
    public void historyChipsExpandAndCollapse() {
        SearchActivity activity = searchFor("wolf");
        View chips = activity.findViewById(R.id.history_recycler_view);
        // Heights are read from the layout params, which the expand toggle changes directly.
        int collapsed = chips.getLayoutParams().height;
        Finger.tap(activity.findViewById(R.id.search_more_ll));
        int expanded = chips.getLayoutParams().height;
        assertTrue(expanded > collapsed);
        Finger.tap(activity.findViewById(R.id.search_more_ll));
        // A second tap on the same control restores the collapsed height exactly.
        assertEquals(collapsed, chips.getLayoutParams().height);
    }

    @Test
    public void emptyKeywordSendsNothing() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.findViewById(R.id.search_btn).performClick();
        // Runs any work the click posted to the main looper, so the checks below see its final
        // effect.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.search_history_rl).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.search_result_recycler_view)).getAdapter().getItemCount());
        // A null default means a null result shows the key was never written, not just that it is
        // empty.
        assertNull(activity.getSharedPreferences("file_user_account_data", Context.MODE_PRIVATE).getString("key_search_history", null));
    }

    @Test
    public void topChartsLoadAndPageOnAtTheirEnd() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView charts = activity.findViewById(R.id.top_charts_drama_rv);
        // The charts load without any keyword, as soon as the screen is set up.
        await(() -> charts.getAdapter().getItemCount() > 0);
        int firstPage = charts.getAdapter().getItemCount();
        // Scrolling to the end should ask for the next page, so the count must grow past the first
        // page's size.
        Finger.swipeToEnd(activity.findViewById(R.id.nested_scroll_view));
        await(() -> charts.getAdapter().getItemCount() > firstPage);
    }

    @Test
    public void resultsPageOnAtTheirEnd() throws Exception {
        // A one-letter keyword, so that the results fill more than one page and paging can be
        // checked.
        SearchActivity activity = searchFor("o");
        RecyclerView results = activity.findViewById(R.id.search_result_recycler_view);
        await(() -> results.getAdapter().getItemCount() > 0);
        int firstPage = results.getAdapter().getItemCount();
        Finger.swipeToEnd(activity.findViewById(R.id.nested_scroll_view));
        await(() -> results.getAdapter().getItemCount() > firstPage);
    }

    /** Opens search, types the keyword and taps the search button. */
    private static SearchActivity searchFor(String keyword) {
        // setup() runs create, start and resume, so the views exist before the keyword is typed.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_keyword)).setText(keyword);
        activity.findViewById(R.id.search_btn).performClick();
        return activity;
    }
}
