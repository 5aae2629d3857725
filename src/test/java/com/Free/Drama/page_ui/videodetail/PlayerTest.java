/*
 * Tests the two drama players, DramaPlayActivity and PlayVideoActivity, along with VideoPlayer2 on
 * its own. Setup starts the analytics logger and the ad SDK, reports a connected Wi-Fi network and
 * clears the account's listener list. It also sets backend parameters so that the coin ring does
 * not pause playback. Tests open a page with an intent carrying the drama, episode and start time,
 * then drive the Robolectric main looper with advance for a set time or waitFor for a condition
 * while the backend answers on other threads. Progress is read from HistoryDao and favourites from
 * CollectionDao, and the unlock dialog is found by its fragment tag. The @After method clears
 * every system property that a test may set, so they do not leak between tests.
 */
package com.Free.Drama.page_ui.videodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.ba.record.base.RecordConfig;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.page_ui.pop.EpisodeListDialog;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.google.android.material.tabs.TabLayout;
import com.torlerel.drama.video.PlayVideoActivity;
import com.torlerel.drama.video.VideoPlayer2;
import com.torlerel.drama.video.util.JZIjkMediaPlayer;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import dao.CollectionDao;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import dao.HistoryDao;
import backend.LocalBackend;
import com.Free.Drama.common.refit.RetrofitHttpManagerTest;
import com.Free.Drama.giutil.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import com.meltanex.transequatorially.AdSdkManager;
import com.torlerel.drama.utils.LocalAdLoader;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The drama player (DramaPlayActivity on the short-play stand-in's play page) against the backend
 * stand-in: controls, unlock by rewarded ad, progress and favourites, and what comes after the last
 * episode.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /** 1009 "The Quiet Chef": 18 episodes of 30 s, locked from episode 5. */
    private static final ShortPlay CHEF = new ShortPlay(1009, "The Quiet Chef", 18, 0, "A cook hides a past.", "", "en");
    /**
     * The rule serves the play, unlock, detail and report requests and counts hits per path.
     */
    @Rule
    public final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        EventLogger.init(RuntimeEnvironment.getApplication(), false, "google", "1", RecordConfig.AES);
        // pages of earlier tests that were never destroyed stay registered with the account singleton
        ((java.util.List<?>) ReflectionHelpers.getField(com.Free.Drama.autil.UserAccountManager.getInstance(), "listeners")).clear();
        // the ad SDK, started as the splash starts it
        LocalAdLoader.loadLocalAd(Robolectric.buildActivity(android.app.Activity.class).get(), new AdSdkManager.SdkListener() {});
        // a connected Wi-Fi network, as the analytics read it
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // getTypeName() returns this field, so it is set directly to the name the reading code
        // expects.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // Makes the connectivity service report this network as the active one.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        // the coin ring out of the way: its first circle (whose guide pauses the play) is behind the account, and
        // each circle at once ends a round whose dialog waits
        System.setProperty("backend.params", "time=0,first_time=0,time_round=1,time_auto=0");
        // One circle report under these parameters, followed by an account reload, so the first
        // circle is already done when a page opens.
        RetrofitHttpManagerTest.post(ApiConfig.circleReportUrl, "{}");
        LocalBackend.fetchUserInfo();
    }

    @After
    public void stopBackend() {
        // @After runs even when a test fails, so no property set by one test reaches the next.
        System.clearProperty("adstub.fail");
        System.clearProperty("backend.ab");
        System.clearProperty("backend.params");
    }

    /**
     * Moves only the main looper's clock; background threads and the wall clock keep real time.
     */
    private static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Idles the main looper while the backend answers on its own threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms real sleep and 20 ms of looper time, that is about 5 s real
        // and 10 s simulated, before giving up.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is asked once more, so a result that turned true on the last round still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * play_time is in seconds; setup() runs create, start and resume, so the page starts loading
     * at once.
     */
    private static ActivityController<DramaPlayActivity> open(ShortPlay play, int index, int seconds) {
        Intent intent = new Intent().putExtra("short_play", play).putExtra("from", "test")
                .putExtra("drama_index", index).putExtra("play_time", seconds);
        return Robolectric.buildActivity(DramaPlayActivity.class, intent).setup();
    }

    /**
     * Depth-first search that includes the root itself; it returns the first view of the type or
     * null.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The unlock dialog is a fragment tagged unlock; null means it is not showing.
     */
    private static DramaPlayActivity.UnlockDialog unlockDialog(DramaPlayActivity activity) {
        return (DramaPlayActivity.UnlockDialog) activity.getSupportFragmentManager().findFragmentByTag("unlock");
    }

    @Test
    public void playerShowsControlsSpeedEpisodesAndImmersiveMode() throws Exception {
        // Episode 2 from 0 s.
        DramaPlayActivity activity = open(CHEF, 2, 0).get();
        waitFor(() -> activity.findViewById(R.id.tv_overlay_drama_name) != null);
        // Two seconds of looper time let the overlay finish setting up before its texts are read.
        advance(Duration.ofSeconds(2));

        TextView name = activity.findViewById(R.id.tv_overlay_drama_name);
        assertEquals("The Quiet Chef", name.getText().toString());
        assertEquals("Episode 2", activity.binding.topBackTv.getText().toString());

        // speed panel: 1.5x is applied and kept
        activity.findViewById(R.id.tv_speed).performClick();
        activity.findViewById(R.id.tv_speed2).performClick();
        assertEquals("1.5x", ((TextView) activity.findViewById(R.id.tv_speed)).getText().toString());
        // The chosen speed is stored in file_user_data under play_video_speed; the 0f default
        // would make a missing value fail the check.
        assertEquals(1.5f, SharedPrefs.getFloat("file_user_data", "play_video_speed", 0f), 0.001f);

        // episode chooser: 18 episodes make one 20-episode tab
        activity.findViewById(R.id.ll_choose_index).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser instanceof EpisodeListDialog);
        assertEquals(1, ((TabLayout) chooser.findViewById(R.id.tab_layout)).getTabCount());
        chooser.dismiss();

        // more popup: speed and resolution choices
        find(activity.getWindow().getDecorView(), DramaPlayActivity.MoreButtonView.class).performClick();
        // The popup is shown from posted work, so the looper is moved on before it is looked up.
        advance(Duration.ofMillis(100));
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(more);
        assertTrue(more.isShowing());
        more.dismiss();

        // resolution popup from the overlay's button
        activity.findViewById(R.id.iv_more).performClick();
        PopupWindow resolutions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The overlay's button opens a second popup, not the more popup again.
        assertNotEquals(more, resolutions);
        assertTrue(resolutions.isShowing());
        resolutions.dismiss();

        // immersive mode hides the top bar
        advance(Duration.ofSeconds(4));
        assertEquals(View.GONE, activity.binding.topBackTv.getVisibility());
    }

    /** On pick channel s1 both players run the barrage; it follows the more popup's switch and stops while paused. */
    @Test
    public void theBarrageRunsOnChannelS1FollowsTheMoreSwitchAndStopsWhilePaused() throws Exception {
        // Channel s1 is booked on the backend and loaded into the account before the page opens,
        // because the barrage depends on it.
        RetrofitHttpManagerTest.post(ApiConfig.pickChannelUrl, "{\"channel\":\"s1\"}");
        LocalBackend.fetchUserInfo();
        // animators end at once, so the endless barrage waits for the clock instead of spinning Robolectric's frames
        ReflectionHelpers.callStaticMethod(android.animation.ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
        try {
            ActivityController<DramaPlayActivity> drama = open(CHEF, 2, 0);
            DramaPlayActivity activity = drama.get();
            waitFor(() -> activity.findViewById(R.id.tv_overlay_drama_name) != null);
            // The barrage view itself, as distinct from its include's root and image.
            View barrage = activity.binding.barrageInclude.barrageView;
            assertEquals(View.VISIBLE, activity.binding.barrageInclude.getRoot().getVisibility());
            assertEquals(View.GONE, activity.binding.barrageInclude.barrageImg.getVisibility());

            find(activity.getWindow().getDecorView(), DramaPlayActivity.MoreButtonView.class).performClick();
            advance(Duration.ofMillis(100));
            View danmaku = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sw_danmaku);
            danmaku.performClick();
            // The more popup's switch turns the barrage view off and on.
            assertEquals(View.GONE, barrage.getVisibility());
            danmaku.performClick();
            assertEquals(View.VISIBLE, barrage.getVisibility());
            // Items are on the barrage again after it is switched back on.
            assertTrue(((ViewGroup) barrage).getChildCount() > 0);
            // Pausing the page hides the barrage and resuming shows it again.
            drama.pause();
            assertEquals(View.GONE, barrage.getVisibility());
            drama.resume();
            assertEquals(View.VISIBLE, barrage.getVisibility());
            // The lifecycle is driven down in the platform's order before the second player is
            // opened.
            drama.pause().stop().destroy();

            // PlayVideoActivity takes the drama as a string skitId and a long tvId instead of a
            // ShortPlay object.
            Intent intent = new Intent().putExtra("skitId", "1009").putExtra("tvId", 1009L).putExtra("from", "test")
                    .putExtra("drama_index", 2).putExtra("play_time", 0);
            ActivityController<PlayVideoActivity> self = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
            View selfBarrage = self.get().findViewById(R.id.barrage_include).findViewById(R.id.barrage_view);
            assertEquals(View.VISIBLE, selfBarrage.getVisibility());
            self.pause();
            assertEquals(View.GONE, selfBarrage.getVisibility());
            self.resume();
            assertEquals(View.VISIBLE, selfBarrage.getVisibility());
            self.pause().stop().destroy();
        } finally {
            // The finally block puts the channel back to empty and reloads the account, so later
            // tests play without the barrage even when this one fails.
            RetrofitHttpManagerTest.post(ApiConfig.pickChannelUrl, "{\"channel\":\"\"}");
            LocalBackend.fetchUserInfo();
            // Restores normal animator speed for later tests.
            ReflectionHelpers.callStaticMethod(android.animation.ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 1f));
        }
    }

    /** Taps episode in the chooser that the overlay's episode button opens. */
    private static void choose(DramaPlayActivity activity, int episode) throws InterruptedException {
        activity.findViewById(R.id.ll_choose_index).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser instanceof EpisodeListDialog);
        // A one-element array lets the lambda store the found cell, since lambdas may only read
        // effectively final locals.
        View[] cell = {null};
        waitFor(() -> (cell[0] = find(chooser.getWindow().getDecorView(), String.valueOf(episode))) != null);
        ((View) cell[0].getParent()).performClick();
    }

    /**
     * Depth-first search for the first TextView whose text is exactly text; it returns null when
     * there is none.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Episode 7 (locked from 5): a failed ad leaves it locked, chosen again it unlocks, and it stays unlocked. */
    @Test
    public void theLockedEpisodeAskedUnlocksByRewardedAdAfterAFailedOneAndStaysUnlocked() throws Exception {
        // Makes every ad request fail until the property is cleared.
        System.setProperty("adstub.fail", "all");
        // no network fills, and no ad an earlier test preloaded is left to show
        adcache.AdCache.primaryCache.clear();
        adcache.AdCache.backupCache.clear();
        ActivityController<DramaPlayActivity> first = open(CHEF, 7, 0);
        DramaPlayActivity activity = first.get();
        // Episode 7 is past the lock at 5, so the page asks to unlock.
        waitFor(() -> unlockDialog(activity) != null);
        unlockDialog(activity).getView().findViewById(R.id.btn_card_view).performClick();
        // After the failed ad the dialog closes with the episode still locked.
        waitFor(() -> unlockDialog(activity) == null);
        // No progress was saved, because the locked episode never played.
        assertNull(HistoryDao.getProgress(1009, 0, 0));

        System.clearProperty("adstub.fail");
        // With ads working again, choosing the same episode brings the dialog back.
        choose(activity, 7);
        waitFor(() -> unlockDialog(activity) != null);
        unlockDialog(activity).getView().findViewById(R.id.btn_card_view).performClick();
        // Progress appears only once the unlocked episode is playing.
        waitFor(() -> HistoryDao.getProgress(1009, 0, 0) != null);
        assertEquals(7, HistoryDao.getProgress(1009, 0, 0).videoIndex);
        // the backend unlocked the episode asked, not the first locked one
        List<?>[] open = {null};
        // The video detail request answers through a callback, so its unlock list is stored in the
        // array and polled.
        SkitUtils.requestVideoDetail("1009", beans -> open[0] = beans.getVideo_unlock_list());
        waitFor(() -> open[0] != null);
        assertTrue(open[0].contains(7));
        // Episode 5, the first locked one, stays locked.
        assertFalse(open[0].contains(5));
        first.destroy();

        DramaPlayActivity again = open(CHEF, 7, 0).get();
        // A hidden cover image shows that playback has started.
        waitFor(() -> again.binding.bgIv.getVisibility() == View.GONE);
        // A new page on the now unlocked episode asks for nothing.
        assertNull(unlockDialog(again));
    }

    @Test
    public void thePageRecreatedWhileTheUnlockDialogShowsComesBackWithoutIt() throws Exception {
        ActivityController<DramaPlayActivity> page = open(CHEF, 1, 0);
        waitFor(() -> page.get().findViewById(R.id.ll_choose_index) != null);
        // Asks for locked episode 7 from a page opened at episode 1.
        choose(page.get(), 7);
        waitFor(() -> unlockDialog(page.get()) != null);
        // the page opened at episode 1 comes back there, and the dialog asked for episode 7 is gone
        page.recreate();
        waitFor(() -> page.get().binding.bgIv.getVisibility() == View.GONE);
        // A short advance gives a dialog restored by the fragment manager time to appear before
        // the null check.
        advance(Duration.ofMillis(100));
        assertNull(unlockDialog(page.get()));
        page.pause().stop().destroy();
    }

    /** The report counts a play once the time since the last episode start is past 6 s (play_report_ab s0), in both players. */
    @Test
    public void anEpisodeWatchedLongEnoughIsReportedAsAPlayInBothPlayers() throws Exception {
        System.setProperty("backend.ab", "play_report_ab=s0");
        boolean[] loaded = {false};
        // The account reload is awaited, so the play_report_ab value is in place before the page
        // opens.
        UserAccountManager.getInstance().fetchUserInfo(() -> loaded[0] = true);
        waitFor(() -> loaded[0]);
        ActivityController<DramaPlayActivity> drama = open(CHEF, 1, 0);
        waitFor(() -> drama.get().binding.bgIv.getVisibility() == View.GONE);
        // the time is read from the wall clock
        Thread.sleep(6500);
        // 31 s of looper time runs the 30 s episode 1 out, so episode 2 starts.
        advance(Duration.ofSeconds(31));
        waitFor(() -> "Episode 2".contentEquals(drama.get().binding.topBackTv.getText()) && backend.hits("/video/play_video") > 0);
        // The play count after the first player, so the second player's own report can be seen as
        // a rise.
        int plays = backend.hits("/video/play_video");
        drama.destroy();

        // Sleeps another 6.5 s of real time before the second player opens, so its time since the
        // last episode start is also past 6 s.
        Thread.sleep(6500);
        Intent intent = new Intent().putExtra("skitId", "1009").putExtra("tvId", 1009L).putExtra("from", "test")
                .putExtra("drama_index", 3).putExtra("play_time", 0);
        ActivityController<PlayVideoActivity> self = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        waitFor(() -> backend.hits("/video/play_video") > plays);
        self.pause().stop().destroy();
    }

    @Test
    public void progressGoesToHistoryAndReopeningResumesThereCollectTogglesFavourites() throws Exception {
        ActivityController<DramaPlayActivity> first = open(CHEF, 3, 0);
        // Waits for the first progress save, which shows playback has started.
        waitFor(() -> HistoryDao.getProgress(1009, 0, 0) != null);
        advance(Duration.ofSeconds(12));
        first.pause();
        HistoryDao.Progress saved = HistoryDao.getProgress(1009, 0, 0);
        assertEquals(3, saved.videoIndex);
        // At least 10 of the 12 s advanced, leaving room for the start-up time.
        assertTrue(saved.seconds >= 10);

        DramaPlayActivity.CollectButtonView collect = (DramaPlayActivity.CollectButtonView) find(first.get().getWindow().getDecorView(), DramaPlayActivity.CollectButtonView.class);
        // Each tap toggles the favourite; the short advance lets the write finish before
        // CollectionDao is read.
        collect.performClick();
        advance(Duration.ofMillis(100));
        assertNotNull(CollectionDao.find(1009));
        collect.performClick();
        advance(Duration.ofMillis(100));
        assertNull(CollectionDao.find(1009));
        first.destroy();

        // Episode index 0 asks for no episode, so the page resumes at the saved episode 3.
        DramaPlayActivity again = open(CHEF, 0, 0).get();
        waitFor(() -> "Episode 3".contentEquals(again.binding.topBackTv.getText()));
    }

    /** Saved (episode 2, 20 s), then episode 4 asked at 10 s: episode 4 plays from 10 s, not from episode 2's 20 s. */
    @Test
    public void aLaterEpisodeAskedPlaysFromItsOwnTimeNotTheTimeSavedForTheEarlierOne() throws Exception {
        ActivityController<DramaPlayActivity> first = open(CHEF, 2, 20);
        // Waits until the save for episode 2 has reached its 20 s start.
        waitFor(() -> HistoryDao.getProgress(1009, 0, 0) != null && HistoryDao.getProgress(1009, 0, 0).seconds >= 20);
        first.destroy();

        DramaPlayActivity again = open(CHEF, 4, 10).get();
        waitFor(() -> "Episode 4".contentEquals(again.binding.topBackTv.getText()));
        waitFor(() -> HistoryDao.getProgress(1009, 0, 0).videoIndex == 4 && HistoryDao.getProgress(1009, 0, 0).seconds > 0);
        advance(Duration.ofSeconds(2));
        HistoryDao.Progress saved = HistoryDao.getProgress(1009, 0, 0);
        assertEquals(4, saved.videoIndex);
        // A value from 10 s up to but not including 20 s shows that episode 4 started from its own
        // 10 s.
        assertTrue("resumed at " + saved.seconds + " s", saved.seconds >= 10 && saved.seconds < 20);
    }

    @Test
    public void afterTheLastEpisodeTheNextUnwatchedDramaOpensAndBackCloses() throws Exception {
        // The last of the 18 episodes, 25 s in, which leaves 5 s of the 30 s episode; it is
        // locked, so it needs the unlock first.
        DramaPlayActivity activity = open(CHEF, 18, 25).get();
        waitFor(() -> unlockDialog(activity) != null);
        unlockDialog(activity).getView().findViewById(R.id.btn_card_view).performClick();
        waitFor(() -> HistoryDao.getProgress(1009, 0, 0) != null);
        Intent next = null;
        // Up to 40 one-second steps, each with a short real sleep for the backend, until the next
        // drama's page is started.
        for (int i = 0; i < 40 && next == null; i++) {
            advance(Duration.ofSeconds(1));
            Thread.sleep(10);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        ShortPlay nextPlay = next.getParcelableExtra("short_play");
        assertNotEquals(1009, nextPlay.id);
        // The next drama has no saved progress, so it is one not watched yet.
        assertNull(HistoryDao.getProgress(nextPlay.id, 0, 0));
        // leaving goes through the back-reward check (the forced ad) before the page closes
        waitFor(activity::isFinishing);

        DramaPlayActivity other = open(nextPlay, 1, 0).get();
        // Opening the next drama saves progress for it.
        waitFor(() -> HistoryDao.getProgress(nextPlay.id, 0, 0) != null);
        other.finish();
        waitFor(other::isFinishing);

    }

    private static VideoPlayer2 playerOf(PlayVideoActivity activity) {
        // Null until the player view is attached to the activity's view tree.
        return (VideoPlayer2) find(activity.getWindow().getDecorView(), VideoPlayer2.class);
    }

    @Test
    public void selfHostedPlayerPlaysTheEpisodeInViewAndSavesProgress() throws Exception {
        Intent intent = new Intent().putExtra("skitId", "1009").putExtra("tvId", 1009L).putExtra("from", "test")
                .putExtra("drama_index", 2).putExtra("play_time", 0);
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        PlayVideoActivity activity = controller.get();
        // Jzvd.STATE_PLAYING shows that the player has prepared and started.
        waitFor(() -> playerOf(activity) != null && playerOf(activity).state == Jzvd.STATE_PLAYING);
        // The video address ends with the drama id and the episode number: drama 1009, episode 2
        // gives /shortplay/videos/1009/2.mp4.
        assertTrue(playerOf(activity).jzDataSource.getCurrentUrl().toString().endsWith("/shortplay/videos/1009/2.mp4"));

        // Seven seconds of looper time in one-second steps, with short real sleeps so the player
        // threads keep up.
        for (int i = 0; i < 7; i++) {
            advance(Duration.ofSeconds(1));
            Thread.sleep(10);
        }
        HistoryDao.Progress saved = HistoryDao.getProgress(1009, 0, 0);
        assertEquals(2, saved.videoIndex);
        // At least 5 of the 7 s, leaving room for the start-up time.
        assertTrue(saved.seconds >= 5);
        controller.pause();
        // Pausing the page pauses the player as well.
        assertEquals(Jzvd.STATE_PAUSE, playerOf(activity).state);
        controller.stop().destroy();
    }

    /** Episode 3 asked at 12 s with no history: the self-hosted player starts there and the history keeps it. */
    @Test
    public void selfHostedPlayerResumesAtThePlayTimeAskedAndKeepsItInHistory() throws Exception {
        Intent intent = new Intent().putExtra("skitId", "1009").putExtra("tvId", 1009L).putExtra("from", "test")
                .putExtra("drama_index", 3).putExtra("play_time", 12);
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        PlayVideoActivity activity = controller.get();
        waitFor(() -> playerOf(activity) != null && playerOf(activity).state == Jzvd.STATE_PLAYING);
        assertTrue(playerOf(activity).jzDataSource.getCurrentUrl().toString().endsWith("/shortplay/videos/1009/3.mp4"));
        // The 12 s play_time becomes a start position of at least 12,000 ms.
        assertTrue("at " + playerOf(activity).getCurrentPositionWhenPlaying() + " ms", playerOf(activity).getCurrentPositionWhenPlaying() >= 12_000);
        HistoryDao.Progress saved = HistoryDao.getProgress(1009, 0, 0);
        assertEquals(3, saved.videoIndex);
        // History holds the start time asked for, not 0.
        assertTrue("saved " + saved.seconds + " s", saved.seconds >= 12);
        controller.pause().stop().destroy();
    }

    @Test
    public void videoPlayerWalksPreparedPlayingProgressAndCompletionOnTheIjkPlayer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PlayVideoActivity.isPause = false; // the player's page is in front
        VideoPlayer2 player = new VideoPlayer2(host);
        host.setContentView(player);
        LinkedHashMap<String, String> urls = new LinkedHashMap<>();
        // The same episode file the players load, taken from the backend's base address.
        urls.put("hd", backend.url() + "/shortplay/videos/1009/1.mp4");
        JZDataSource source = new JZDataSource(urls, "");
        // With looping off the player stops at the end, which is what lets STATE_AUTO_COMPLETE be
        // reached.
        source.looping = false;
        player.setUp(source, Jzvd.SCREEN_NORMAL, JZIjkMediaPlayer.class);
        player.startVideo();
        waitFor(() -> player.state == Jzvd.STATE_PLAYING);
        // The player reports the duration in ms: 30,000 is the 30 s episode.
        assertEquals(30_000, player.getDuration());

        player.setSpeed(2.0f);
        advance(Duration.ofSeconds(5));
        // At 2x speed, 5 s of clock cover 10 s of video; the check asks for 9,000 ms to leave some
        // margin.
        assertTrue(player.getCurrentPositionWhenPlaying() >= 9_000);
        assertTrue(player.isStatePlaying());

        // 11 s more at 2x make 22 s, about 32 s in all, which is past the 30 s end.
        advance(Duration.ofSeconds(11));
        waitFor(() -> player.state == Jzvd.STATE_AUTO_COMPLETE);
        // After completion on its own, the replay text stays hidden.
        assertEquals(View.GONE, player.replayTextView.getVisibility());
    }
}
