/*
 * Tests the short-play SDK's feed requests and its detail play page, collecting every result
 * through listeners. Feed tests issue their requests, idle the main looper, and then read the
 * results by index in the order the requests were made. The play-page test attaches the fragment
 * to an activity and steps virtual time in chunks. After each chunk it drains the Recorder's log
 * with take(), so each assertion covers only that interval. onFail throws, so any feed failure
 * fails the test immediately.
 */
package com.bytedance.sdk.shortplay.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The short-play SDK stand-in: feeds computed from stubs/data/dramas.json and the play page. */
@RunWith(RobolectricTestRunner.class)
public class ShortPlayStandInTest {

    /**
     * Results in arrival order. ids(n) reads the nth result, so the tests rely on results arriving
     * in request order.
     */
    private final List<PSSDK.FeedListLoadResult<ShortPlay>> results = new ArrayList<>();
    private final PSSDK.FeedListResultListener feed = new PSSDK.FeedListResultListener() {
        @Override
        public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> result) {
            results.add(result);
        }

        @Override
        public void onFail(PSSDK.ErrorInfo errorInfo) {
            throw new AssertionError(errorInfo.msg);
        }
    };

    /**
     * idleFor runs each main-looper task that falls due within the given span of virtual time.
     * Duration.ZERO runs only the tasks already due.
     */
    private static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Turns result number result into its drama ids, keeping list order.
     */
    private List<Long> ids(int result) {
        List<Long> ids = new ArrayList<>();
        for (ShortPlay play : results.get(result).dataList) ids.add(play.id);
        return ids;
    }

    @Test
    public void newDramasPageThroughTheCatalogueNewestFirst() {
        // Three pages of five. The expected sizes are 5, 5 and 2, so the feed holds 12 dramas in
        // all, and only the last page reports hasMore false.
        for (int page = 1; page <= 3; page++) PSSDK.requestNewDrama(page, 5, feed);
        advance(Duration.ZERO);

        assertEquals(Arrays.asList(1010L, 1004L, 1008L, 1007L, 1002L), ids(0));
        assertTrue(results.get(0).hasMore);
        assertEquals(5, ids(1).size());
        assertEquals(Arrays.asList(1003L, 1009L), ids(2));
        assertFalse(results.get(2).hasMore);
        ShortPlay first = results.get(0).dataList.get(0);
        assertEquals("Mistaken Groom", first.title);
        assertEquals(22, first.total);
        assertEquals("http://127.0.0.1:9/shortplay/covers/1010.jpg", first.coverImage);
    }

    @Test
    public void categoryAndIdFiltersReturnOnlyTheirDramas() {
        // Category 3 with a page size of 20 fits all three of its dramas on one page, so hasMore
        // is false.
        PSSDK.requestFeedListByCategoryIds(Collections.singletonList(3L), null, 1, 20, feed);
        // The category list is null here, so the id list alone picks the two dramas.
        PSSDK.requestFeedListByCategoryIds(null, Arrays.asList(1005L, 1011L), 1, 2, feed);
        // Page 1 of the popular feed with a page size of 2.
        PSSDK.requestPopularDrama(1, 2, feed);
        advance(Duration.ZERO);

        assertEquals(Arrays.asList(1003L, 1007L, 1012L), ids(0));
        assertFalse(results.get(0).hasMore);
        assertEquals(Arrays.asList(1005L, 1011L), ids(1));
        assertEquals(Arrays.asList(1002L, 1006L), ids(2));
    }

    @Test
    public void playPageReportsAnEpisodeAndAsksBeforeALockedOne() {
        // 1009: 18 episodes of 30 seconds, locked from episode 5.
        ShortPlay play = new ShortPlay(1009, "The Quiet Chef", 18, 0, "", "", "en");
        Recorder recorder = new Recorder();
        PSSDK.DetailPageConfig config = new PSSDK.DetailPageConfig.Builder()
                .startPlayIndex(4).enableAutoPlayNext(true).build();
        ShortPlayFragment fragment = PSSDK.createDetailFragment(play, config, recorder);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // 300 ms covers the info, played and state events of the first episode but is too short
        // for the first progress tick.
        advance(Duration.ofMillis(300));

        assertEquals(Arrays.asList("selected 3 4", "info 4", "played 4", "state 4 1"), recorder.take());
        // The overlay was bound to the current episode, so its text reads 4.
        assertEquals("4", recorder.control.getText().toString());

        // With auto-play-next on, 30 seconds of a 30-second episode yields 30 progress ticks, then
        // completion, then the selection of episode 5, then a showAdIfNeed call for it. That is 30
        // + 3 = 33 events.
        advance(Duration.ofSeconds(30));
        List<String> events = recorder.take();
        assertEquals(33, events.size());
        assertEquals("progress 4 1/30", events.get(0));
        assertEquals("progress 4 30/30", events.get(29));
        assertEquals(Arrays.asList("completed 4", "selected 4 5", "block 5"), events.subList(30, 33));

        // Until the saved block listener is answered, the page does nothing: five more seconds
        // record no events.
        advance(Duration.ofSeconds(5));
        assertEquals(Collections.emptyList(), recorder.take());
        // Unlocking starts episode 5. 1300 ms is enough for its start events and exactly one
        // one-second progress tick.
        recorder.block.onShortPlayUnlocked();
        advance(Duration.ofMillis(1300));
        assertEquals(Arrays.asList("info 5", "played 5", "state 5 1", "progress 5 1/30"), recorder.take());

        // After pausing, only the state change to 2 is recorded, and five seconds bring no
        // progress ticks.
        fragment.pausePlay();
        advance(Duration.ofSeconds(5));
        assertEquals(Collections.singletonList("state 5 2"), recorder.take());
    }

    /**
     * Logs each page callback as a short string. It keeps the block listener from showAdIfNeed so
     * the test can unlock later, and it keeps the overlay so its bound text can be read.
     */
    private static final class Recorder implements PSSDK.ShortPlayDetailPageListener {
        final List<String> events = new ArrayList<>();
        PSSDK.ShortPlayBlockResultListener block;
        TextView control;

        /**
         * Returns a copy of the log and then empties it, so each assertion sees only the events
         * since the previous take.
         */
        List<String> take() {
            List<String> taken = new ArrayList<>(events);
            events.clear();
            return taken;
        }

        @Override
        public List<View> onObtainPlayerControlViews() {
            control = new Overlay();
            return Collections.singletonList(control);
        }

        @Override
        public void onItemSelected(int position, ItemType itemType, int index) {
            // The page passes position and index separately; with startPlayIndex(4) they arrive as
            // 3 and 4.
            events.add("selected " + position + " " + index);
        }

        @Override
        public boolean isNeedBlock(ShortPlay shortPlay, int index) {
            return false;
        }

        @Override
        public void showAdIfNeed(ShortPlay shortPlay, int index, PSSDK.ShortPlayBlockResultListener listener) {
            events.add("block " + index);
            block = listener;
        }

        @Override
        public void onVideoInfoFetched(ShortPlay shortPlay, int index, PSSDK.VideoPlayInfo videoPlayInfo) {
            events.add("info " + index);
        }

        @Override
        public void onShortPlayPlayed(ShortPlay shortPlay, int index) {
            events.add("played " + index);
        }

        @Override
        public void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int playState) {
            events.add("state " + index + " " + playState);
        }

        @Override
        public void onProgressChange(ShortPlay shortPlay, int index, int progress, int duration) {
            events.add("progress " + index + " " + progress + "/" + duration);
        }

        @Override
        public void onVideoPlayCompleted(ShortPlay shortPlay, int index) {
            events.add("completed " + index);
        }

        @Override
        public boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) {
            // None of the expected lists contains "failed", so any play failure would break those
            // assertions.
            events.add("failed " + errorInfo.code);
            return false;
        }

        @Override
        public void onEnterImmersiveMode() {
        }

        @Override
        public void onExitImmersiveMode() {
        }

        @Override
        public void onOverScroll(int offset) {
        }

        /** Shows the episode it is bound to. */
        private final class Overlay extends TextView implements PSSDK.IControlView {
            Overlay() {
                // The Recorder holds no activity, so the overlay is built on the Robolectric
                // application context.
                super(org.robolectric.RuntimeEnvironment.getApplication());
            }

            @Override
            public PSSDK.ControlViewType getControlViewType() {
                return PSSDK.ControlViewType.CUSTOM;
            }

            @Override
            public void bindItemData(ShortPlayFragment fragment, ShortPlay shortPlay, int index) {
                // Receives the episode index, which is the "4" the test reads back after the first
                // episode starts.
                setText(String.valueOf(index));
            }
        }
    }
}
