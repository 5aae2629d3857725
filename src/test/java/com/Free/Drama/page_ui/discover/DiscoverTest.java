package com.Free.Drama.page_ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.Free.Drama.Finger;
import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.refit.RetrofitHttpManagerTest;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.PlaybackStateNotifier;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.mineview.RoundView;
import com.Free.Drama.utils.GuideUtils;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.google.gson.Gson;
import com.torlerel.drama.page_ui.discover.DiscoverShortPlayFragment;
import com.torlerel.drama.page_ui.discover.DiscoverVideoFragment;
import com.torlerel.drama.video.VideoPlayerFind;
import com.torlerel.drama.video.entity.VideoPlayData;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import dao.CollectionDao;
import dao.HistoryDao;
import backend.LocalBackend;
import cn.jzvd.Jzvd;
import databinding.ItemViewPagerFindBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import com.meltanex.transequatorially.AdSdkManager;
import com.torlerel.drama.utils.LocalAdLoader;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The discover feed and its pages, added into a plain activity, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    @Rule
    public final LocalBackend backend = new LocalBackend();
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // rings of pages earlier tests left open would claim along with this test's
        ((java.util.List<?>) ReflectionHelpers.getField(PlaybackStateNotifier.getInstance(), "listeners")).clear();
        // Animators end at once: Robolectric moves the clock on with each frame of a running one (the
        // title's balance, the withdraw tip's hand, the round-end dialog's endless light rotation).
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
    }

    @After
    public void tearDown() {
        UserAccountManager.getInstance().setDiscoverAdAb(null);
        UserAccountManager.getInstance().setCarryOnAb("s0");
        System.clearProperty("backend.params");
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 1f));
    }

    private <F extends Fragment> F show(F fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Like settle, with the clock moving on a frame at a time, as a paused Choreographer needs to draw. */
    private static void passTime(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        Finger.look();
    }

    private static int count(ViewPager2 pager) {
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
    }

    /** A self-hosted drama as the discover list serves it. */
    private static VideoPlayData drama() {
        return new Gson().fromJson("{\"skit_id\":\"1001\",\"tv_id\":1001,\"title\":\"Heir\",\"desc\":\"d\",\"total\":30,"
                + "\"is_test\":0,\"url_prefix\":\"http://127.0.0.1:9/shortplay/videos/1001/%%.mp4\"}", VideoPlayData.class);
    }

    @Test
    public void feedLoadsDramaPagesAndPagesMoreAsTheUserSwipes() throws Exception {
        UserAccountManager.getInstance().setDiscoverAdAb("s0");
        // a returning user: the play guide, which covers the feed until tapped, is seen
        SharedPrefs.putBoolean("file_user_data", "is_show_dram_play_guide", false);
        // The ring runs its configured time as the clock moves on (not a whole circle per idle, nor
        // at once), so the few seconds of swiping end no circle and no withdraw guide covers the feed.
        LocalBackend.fetchUserInfo();
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 1f));
        ShadowChoreographer.setPaused(true);
        DiscoverFragment discover = show(new DiscoverFragment());
        ViewPager2 pager = discover.getView().findViewById(R.id.vp_shortplay_feed);
        passTime(() -> count(pager) > 0);
        assertEquals(6, count(pager));
        assertTrue(discover.getChildFragmentManager().getFragments().get(0) instanceof DiscoverVideoFragment);

        for (int page = 0; page < 4; page++) Finger.swipeUp(pager);
        assertEquals(4, pager.getCurrentItem());
        passTime(() -> count(pager) > 6);
        assertEquals(12, count(pager));
    }

    @Test
    public void anAdPageGoesInWithThePreloadedFeedAdAndSkipsOnByItself() throws Exception {
        UserAccountManager.getInstance().setDiscoverAdAb("s1");
        // the ad SDK starts with this test's app, as in a new process
        LocalAdLoader.isLoading = false;
        LocalAdLoader.loadLocalAd(activity, new AdSdkManager.SdkListener() {});
        // The clock moves on only as the test lets time pass (a running animation's frames would move it
        // on at each idle), so the ad page's own timer is what moves it on, not an idle that laid out a page.
        ShadowChoreographer.setPaused(true);
        DiscoverFragment discover = show(new DiscoverFragment());
        ViewPager2 pager = discover.getView().findViewById(R.id.vp_shortplay_feed);
        // the feed's page request preloads the feed ad (FeedAdLoader's native slot)
        passTime(() -> count(pager) > 0 && AdSdkManager.getInstance().hasAd(9524100L));

        pager.setCurrentItem(1, false);
        Finger.look();
        pager.setCurrentItem(2, false);
        Finger.look();
        Fragment page = null;
        for (Fragment f : discover.getChildFragmentManager().getFragments()) {
            if (f instanceof DiscoverShortPlayFragment && page == null) page = f;
        }
        assertNotNull("no ad page", page);
        ShadowLooper.idleMainLooper();
        ViewGroup adFrame = page.getView().findViewById(R.id.bottom_frame_layout);
        assertTrue(adFrame.getChildAt(0) instanceof MaxNativeAdView);
        // the user comes to that ad page: it stays with its ad, then moves on by itself
        int at = ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).getChildAdapterPosition((View) page.getView().getParent());
        pager.setCurrentItem(at, false);
        Finger.look();
        assertEquals(at, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pager.getCurrentItem() > at);
    }

    @Test
    public void aDramaPagePlaysEpisodeOneAndCollects() throws Exception {
        VideoPlayData data = drama();
        DiscoverVideoFragment page = show(DiscoverVideoFragment.newInstance(data));
        page.showTab();
        page.resumeFragment();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ItemViewPagerFindBinding binding = ItemViewPagerFindBinding.bind(page.getView());
        VideoPlayerFind player = binding.videoLayout;
        // the media player prepares on its own thread
        settle(() -> player.state == Jzvd.STATE_PLAYING);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/1001/1.mp4"));
        assertEquals(Jzvd.STATE_PLAYING, player.state);

        CollectionDao.delete(1001L);
        binding.collectionLl.performClick();
        assertNotNull(CollectionDao.find(1001L));
        assertEquals(activity.getString(R.string.add_succeed), ShadowToast.getTextOfLatestToast());
        binding.collectionLl.performClick();
        assertNull(CollectionDao.find(1001L));
        assertEquals(activity.getString(R.string.cancel_succeed), ShadowToast.getTextOfLatestToast());

        page.pauseFragment();
        assertEquals(Jzvd.STATE_PAUSE, player.state);
    }

    @Test
    public void aDramaPageOpensTheFullPlayerAtThatDrama() {
        DiscoverVideoFragment page = show(DiscoverVideoFragment.newInstance(drama()));
        ItemViewPagerFindBinding binding = ItemViewPagerFindBinding.bind(page.getView());
        binding.llChooseIndex.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertNotNull(play);
        assertEquals("1001", play.getStringExtra("skitId"));
        assertEquals("find", play.getStringExtra("from"));
    }

    @Test
    public void theSdkPageCollectButtonTogglesTheFavourite() {
        ShortPlay play = new ShortPlay(1002L, "Queen", 24, 0, "", "", "en");
        DiscoverFragment.CollectView collect = new DiscoverFragment.CollectView(activity, play);
        CollectionDao.delete(1002L);
        PSSDK.ControlStatus status = collect.onClicked(play, 1, collect.currentStatus);
        collect.setCurrentStatus(play, 1, status, null);
        assertEquals(PSSDK.ControlStatus.Selected, status);
        assertNotNull(CollectionDao.find(1002L));
        assertEquals(activity.getString(R.string.add_succeed), ShadowToast.getTextOfLatestToast());
        status = collect.onClicked(play, 1, collect.currentStatus);
        collect.setCurrentStatus(play, 1, status, null);
        assertNull(CollectionDao.find(1002L));
    }

    /**
     * On a later visit (the play guide seen), the latest history drama opens the feed; once it plays, the
     * first-reward guide counts down and the withdraw tip shows.
     */
    @Test
    public void theWithdrawTipShowsAfterTheFirstRewardGuide() throws Exception {
        HistoryDao.HistoryItem watched = new HistoryDao.HistoryItem();
        watched.shortPlay = new ShortPlay(1001L, "Heir", 30, 0, "", "", "en");
        watched.videoIndex = 1;
        HistoryDao.saveHistory(watched);
        UserAccountManager.getInstance().setCarryOnAb("s1");
        SharedPrefs.putBoolean("file_user_data", "is_show_dram_play_guide", false);
        DiscoverFragment discover = show(new DiscoverFragment());
        ViewPager2 pager = discover.getView().findViewById(R.id.vp_shortplay_feed);
        settle(() -> count(pager) > 0);
        View tip = discover.getView().findViewById(R.id.discover_withdraw_tip_rl);
        assertEquals(View.GONE, tip.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(GuideUtils.COUNTDOWN_SECONDS + 2));
        assertEquals(View.VISIBLE, tip.getVisibility());
    }

    /**
     * The ring's timing from the parameter config: a minute a circle, each ending a round, no auto settle; the guide's
     * first circle is behind; the feed's first drama plays.
     */
    private DiscoverVideoFragment playingFeed(DiscoverFragment discover) throws Exception {
        System.setProperty("backend.params", "time=60,first_time=60,time_round=1,time_auto=0,show_gold_reward=0");
        RetrofitHttpManagerTest.post(ApiConfig.circleReportUrl, "{}");
        boolean[] loaded = {false};
        UserAccountManager.getInstance().fetchUserInfo(() -> loaded[0] = true);
        settle(() -> loaded[0]);
        UserAccountManager.getInstance().setDiscoverAdAb("s0");
        show(discover);
        ViewPager2 pager = discover.getView().findViewById(R.id.vp_shortplay_feed);
        settle(() -> count(pager) > 0);
        DiscoverVideoFragment page = (DiscoverVideoFragment) discover.getChildFragmentManager().getFragments().get(0);
        playing(page);
        return page;
    }

    private static void playing(DiscoverVideoFragment page) throws Exception {
        VideoPlayerFind player = ItemViewPagerFindBinding.bind(page.getView()).videoLayout;
        settle(() -> player.state == Jzvd.STATE_PLAYING);
    }

    /** Plays the ring to its end; the claim shows the round-end dialog. */
    private static Dialog roundEnd(DiscoverFragment discover) throws Exception {
        RoundView ring = discover.getView().findViewById(R.id.round_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        settle(() -> ring.getRewardDialog() != null && ring.getRewardDialog().isShowing());
        assertNotNull("no round-end dialog", ring.getRewardDialog());
        return ring.getRewardDialog();
    }

    /** Off the page: the feed's pages and the ring leave the app-wide play listeners. */
    private void leave(DiscoverFragment discover) {
        activity.getSupportFragmentManager().beginTransaction().remove(discover).commitNow();
        // the ring leaves the play-state listeners by a posted task
        ShadowLooper.idleMainLooper();
    }

    /** The reward popup's cash once the reward came in. */
    private static String rewardShown(DiscoverFragment discover) throws Exception {
        TextView cash = discover.getView().findViewById(R.id.reward_cash_toast).findViewById(R.id.tv_toast_ch);
        settle(() -> cash.getText().length() > 0);
        return cash.getText().toString();
    }

    /** The ring starts with the page's video (DiscoverVideoFragment -> onPlaybackStart); with animators ending at once it is seen full. */
    @Test
    public void theRingFillsWhileTheVideoPlaysAndClaimsAtTheEnd() throws Exception {
        DiscoverFragment discover = new DiscoverFragment();
        playingFeed(discover);
        ProgressBar ring = discover.getView().findViewById(R.id.progressBar);
        // the full ring claimed from the backend: the round-end dialog, the bar held just below full
        Dialog dialog = roundEnd(discover);
        assertEquals(999, ring.getProgress());
        // settling without the ad: the submit answers and the round's cash shows with the coin fly
        double balance = UserAccountManager.getInstance().getCashBalance();
        dialog.findViewById(R.id.tv_receive).performClick();
        assertEquals(FormatUtils.formatMoney(10), rewardShown(discover));
        assertTrue(!dialog.isShowing());
        // the coins fly to the title, whose balance counts up by the reward, and a reload keeps it (the backend booked it)
        TextView title = discover.getView().findViewById(R.id.title_view).findViewById(R.id.tv_cash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(FormatUtils.formatMoney(balance + 10), title.getText().toString());
        LocalBackend.fetchUserInfo();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(FormatUtils.formatMoney(balance + 10), title.getText().toString());
        leave(discover);
    }

    @Test
    public void theRoundEndDialogDoublesByARewardedAd() throws Exception {
        LocalAdLoader.loadLocalAd(activity, new AdSdkManager.SdkListener() {});
        DiscoverFragment discover = new DiscoverFragment();
        playingFeed(discover);
        Dialog dialog = roundEnd(discover);

        dialog.findViewById(R.id.btn_ll).performClick();
        assertEquals(FormatUtils.formatMoney(20), rewardShown(discover));
        assertTrue(!dialog.isShowing());
        leave(discover);
    }
}
