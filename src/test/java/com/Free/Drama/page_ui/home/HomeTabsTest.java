/*
 * Robolectric tests for the home screen's pages, each fragment added with show into a fresh
 * AppCompatActivity, while LocalBackend answers the channel, feed, ranking and reward requests.
 * Answers come back on other threads, so settle alternates short sleeps with main-looper idling
 * until a condition holds, and count reads a list's size before its adapter exists. The tests
 * cover the reward-push dialog, tabs built from channels and selected by EventBus events, the
 * choice grid, category and channel lists with paging, the today and week rankings, fragments
 * whose view is made again through recreateView, the recently-watched bar and banner auto-paging.
 */
package com.Free.Drama.page_ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.Finger;
import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.utils.JumpHelper;
import com.meltanex.transequatorially.AdSdkManager;
import com.torlerel.drama.utils.LocalAdLoader;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.page_ui.home.tab.HomeTabFragment;
import com.Free.Drama.page_ui.home.tab.OtherTabFragment;
import com.Free.Drama.page_ui.home.tab.adapter.BannerAdapter;
import com.Free.Drama.page_ui.home.tab.bean.BannerBean;
import com.Free.Drama.page_ui.home.util.HomeState;
import com.Free.Drama.utils.RecentlyBarHelper;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.google.gson.Gson;
import com.torlerel.drama.page_ui.home.tab.TopTabFragment;
import com.zhpan.bannerview.BannerViewPager;

import java.util.Arrays;
import java.util.List;

import Alnevia.FragmentHomeBinding;
import dao.HistoryDao;
import backend.LocalBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home tab's pages, each added into a plain activity, against the backend and short-play
 * stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Per-test backend; switches sets its flags and hits counts requests to a path.
     */
    @Rule
    public final LocalBackend backend = new LocalBackend();
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // ClickUtils keeps the last tap across tests, while the test clock starts over with each one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        // The activity is brought to resumed, so fragments added later follow it to resumed as
        // well.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
    }

    private <F extends Fragment> F show(F fragment) {
        // commitNow runs the transaction at once, so the fragment's view exists when show returns
        // and its views can be looked up straight away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Lets the requests reach the backend and their answers the main looper. */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, ending early once done holds. A timeout
        // does not fail, so each caller asserts for itself. The final idle runs whatever the last
        // answer posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private static int count(RecyclerView list) {
        // A missing adapter counts as 0, so conditions can be polled before the fragment sets one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void aRewardPushShowsThePushRewardDialogWhoseAdBooksThePushReward() throws Exception {
        backend.switches("push_ab=s1");
        // An ad is loaded first, so the push dialog's ad can play when its button is tapped.
        LocalAdLoader.loadLocalAd(activity, new AdSdkManager.SdkListener() {});
        // what the splash keeps of a tapped reward push
        JumpHelper.pendingRewardAction = "reward0";
        HomeFragment home = show(new HomeFragment());
        // The dialog comes up only after the home fragment's requests are answered, hence the
        // wait.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog push = ShadowDialog.getLatestDialog();

        push.findViewById(R.id.btn_ll).performClick();
        TextView toast = home.getView().findViewById(R.id.tv_toast_ch);
        settle(() -> toast.getText().toString().startsWith("+"));
        assertFalse(push.isShowing());
        // Exactly one booking request: a second call would book the reward twice.
        assertEquals(1, backend.hits("/game/get_ad_red"));
        // the push ad's reward as the backend books a rewarded ad (10 cents); the dialog shows a tier, not this amount
        assertEquals("+" + FormatUtils.formatMoney(10), toast.getText().toString());
    }

    @Test
    public void channelsBecomeTabsAndEventsSelectThem() throws Exception {
        HomeFragment home = show(new HomeFragment());
        FragmentHomeBinding binding = FragmentHomeBinding.bind(home.getView());
        settle(() -> binding.tabLayout.getTabCount() > 0);

        // Five tabs are built from the backend's channels; the second is labelled Popular.
        assertEquals(5, binding.tabLayout.getTabCount());
        TextView second = binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab_tv);
        assertEquals("Popular", second.getText().toString());

        // Event code 8 selects a tab either by key (vaule "top_tab3" selects page 2) or by tagId
        // (tagId 1 selects page 4).
        MessageEvent byKey = new MessageEvent(8);
        byKey.vaule = "top_tab3";
        EventBus.getDefault().post(byKey);
        assertEquals(2, binding.viewPager.getViewPager().getCurrentItem());
        MessageEvent byTag = new MessageEvent(8);
        byTag.tagId = 1;
        EventBus.getDefault().post(byTag);
        assertEquals(4, binding.viewPager.getViewPager().getCurrentItem());

        // Event code 7 with tagId 1 must leave the blur view hidden.
        MessageEvent boy = new MessageEvent(7);
        boy.tagId = 1;
        EventBus.getDefault().post(boy);
        assertEquals(View.GONE, binding.blurView.getVisibility());

        Finger.tap(binding.searchRl);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.Free.Drama.page_ui.search.SearchActivity", search.getComponent().getClassName());
    }

    @Test
    public void choicePageShowsGridAndModulesAndOpensTheDrama() throws Exception {
        // The id -1 asks for the choice page rather than a category.
        HomeTabFragment tab = show(new HomeTabFragment(-1L));
        RecyclerView grid = tab.getView().findViewById(R.id.recycler_main);
        LinearLayout modules = tab.getView().findViewById(R.id.upper_modules_ll);
        settle(() -> count(grid) > 0);

        int firstPage = count(grid);
        assertTrue(firstPage > 0);
        // one grid section and two horizontal ones from upper_part_skits
        assertEquals(3, modules.getChildCount());

        // the grid lies below the sections in the page's scroll view: scrolled to, a drama opens
        View scroller = tab.getView().findViewById(R.id.nested_scroll_view);
        Finger.look();
        // At most five upward swipes, stopping once the grid's first cell is visible, since a tap
        // on an off-screen cell would not open anything.
        for (int i = 0; i < 5 && !grid.getChildAt(0).getGlobalVisibleRect(new Rect()); i++) Finger.swipeUp(scroller);
        Finger.tap(grid.getChildAt(0));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertNotNull(play);
        // Only checks that some activity opens, not which one.
        assertTrue(play.getComponent().getClassName().endsWith("Activity"));

        // scrolling to its end loads the next page
        Finger.swipeToEnd(scroller);
        settle(() -> count(grid) > firstPage);
        assertTrue(count(grid) > firstPage);
    }

    @Test
    public void categoryPageLoadsTheCategoryFeedWithFooter() throws Exception {
        OtherTabFragment tab = show(new OtherTabFragment(1L, false));
        RecyclerView list = tab.getView().findViewById(R.id.top_charts_drama_rv);
        settle(() -> count(list) > 1);
        // the dramas of category 1 plus the footer
        assertTrue(count(list) > 1);
        // The footer row must come last, after the category's dramas.
        assertEquals(com.Free.Drama.page_ui.home.tab.adapter.ShortPlayAdapter.TYPE_FOOTER, list.getAdapter().getItemViewType(count(list) - 1));
    }

    @Test
    public void channelCategoryPageLoadsItsChannelListAndPagesOn() throws Exception {
        // Channel "New" keyed "top_tab3", the same key the event test selects.
        com.torlerel.drama.page_ui.home.tab.OtherTabFragment tab = show(new com.torlerel.drama.page_ui.home.tab.OtherTabFragment("New", "top_tab3"));
        RecyclerView list = tab.getView().findViewById(R.id.top_charts_drama_rv);
        settle(() -> count(list) > 1);
        // the channel's dramas and the footer
        int firstPage = count(list);
        assertTrue(firstPage > 1);

        Finger.swipeToEnd(tab.getView().findViewById(R.id.nested_scroll_view));
        settle(() -> count(list) > firstPage);
        assertTrue(count(list) > firstPage);
    }

    /** Detaches and attaches the tab, so its view is destroyed and made again while the fragment stays. */
    private void recreateView(Fragment tab) {
        // The detach is committed on its own first, so the view is torn down before attach builds
        // a new one.
        activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
    }

    @Test
    public void channelCategoryPageMadeAgainAfterASecondPageShowsTheFirstPageAgain() throws Exception {
        com.torlerel.drama.page_ui.home.tab.OtherTabFragment tab = show(new com.torlerel.drama.page_ui.home.tab.OtherTabFragment("New", "top_tab3"));
        RecyclerView list = tab.getView().findViewById(R.id.top_charts_drama_rv);
        settle(() -> count(list) > 1);
        int firstPage = count(list);
        Finger.look();
        // Recorded so the rebuilt view can be checked for the same first row after the second page
        // was loaded.
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        Finger.swipeToEnd(tab.getView().findViewById(R.id.nested_scroll_view));
        settle(() -> count(list) > firstPage);

        recreateView(tab);
        RecyclerView again = tab.getView().findViewById(R.id.top_charts_drama_rv);
        settle(() -> count(again) > 1);
        // The rebuilt view must hold the first page only, not the two pages loaded before.
        assertEquals(firstPage, count(again));
        Finger.look();
        assertEquals(first, ((TextView) again.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    private static String firstTitle(RecyclerView list) {
        // Reads the first attached row, so the list must be laid out first.
        Finger.look();
        return ((TextView) list.getChildAt(0).findViewById(R.id.other_drama_title_tv)).getText().toString();
    }

    @Test
    public void rankingPageLoadsTodayThenWeek() throws Exception {
        LocalBackend.fetchUserInfo();
        TopTabFragment tab = show(new TopTabFragment("Popular", "top_tab2"));
        TextView week = tab.getView().findViewById(R.id.sub_tab_week_tv);
        assertEquals("This week", week.getText().toString());
        RecyclerView list = tab.getView().findViewById(R.id.top_charts_drama_rv);
        settle(() -> count(list) > 0);
        assertEquals("Heiress in Disguise", firstTitle(list));
        // a cover still loading shows the dark placeholder
        android.graphics.drawable.Drawable cover = ((android.widget.ImageView) list.getChildAt(0).findViewById(R.id.other_drama_iv)).getDrawable();
        assertEquals(0xFF1C1C1C, ((android.graphics.drawable.ColorDrawable) cover).getColor());
        int today = count(list);
        // Paging the today ranking appends rows; switching to the week then replaces them, shown
        // by the week's own first title.
        Finger.swipeToEnd(tab.getView().findViewById(R.id.nested_scroll_view));
        settle(() -> count(list) > today);
        assertTrue(count(list) > today);

        week.performClick();
        settle(() -> count(list) > 0);
        assertEquals("The Divorced Genius Doctor", firstTitle(list));
    }

    @Test
    public void rankingSwitchedToTheWeekBeforeTodayArrivesShowsTheWeekAlone() throws Exception {
        LocalBackend.fetchUserInfo();
        TopTabFragment tab = show(new TopTabFragment("Popular", "top_tab2"));
        // Week is chosen at once, while the today request is still out.
        tab.getView().findViewById(R.id.sub_tab_week_tv).performClick();
        RecyclerView list = tab.getView().findViewById(R.id.top_charts_drama_rv);
        // Two hits means both the today and week requests reached the backend.
        settle(() -> backend.hits("/video/choice_skits") == 2 && count(list) > 0);
        // About half a second more lets a late today answer arrive, so the check below would catch
        // it overwriting or adding to the week.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The same week request is made directly, and the list must hold exactly its choice_skits
        // count, no rows more or fewer.
        Object week = com.Free.Drama.common.refit.RetrofitHttpManagerTest.post(com.Free.Drama.giutil.ApiConfig.choiceSkitsUrl,
                "{\"page\":0,\"s_type\":\"top_tab2\",\"sub_type\":\"week\"}");
        assertEquals(new org.json.JSONObject(String.valueOf(week)).getJSONObject("data").getJSONArray("choice_skits").length(), count(list));
        assertEquals("The Divorced Genius Doctor", firstTitle(list));
    }

    @Test
    public void rankingPageMadeAgainAfterASecondPageShowsTheFirstPageAgain() throws Exception {
        LocalBackend.fetchUserInfo();
        TopTabFragment tab = show(new TopTabFragment("Popular", "top_tab2"));
        RecyclerView list = tab.getView().findViewById(R.id.top_charts_drama_rv);
        settle(() -> count(list) > 0);
        int today = count(list);
        Finger.swipeToEnd(tab.getView().findViewById(R.id.nested_scroll_view));
        settle(() -> count(list) > today);

        recreateView(tab);
        RecyclerView again = tab.getView().findViewById(R.id.top_charts_drama_rv);
        settle(() -> count(again) > 0);
        // After recreation the today page size and first title return, not the two loaded pages.
        assertEquals(today, count(again));
        assertEquals("Heiress in Disguise", firstTitle(again));
    }

    @Test
    public void recentlyBarShowsTheLastDramaAndCloses() throws Exception {
        HistoryDao.HistoryItem item = new HistoryDao.HistoryItem();
        item.shortPlay = new ShortPlay(1001L, "Last watched", 20, 0, "", "", "en");
        item.videoIndex = 3;
        HistoryDao.saveHistory(item);
        // The static flag is cleared so the bar may show; it would otherwise carry over from
        // another test.
        HomeState.isRecentlyClosed = false;
        // The binding is inflated detached, since the helper works on the binding alone.
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(activity.getLayoutInflater());
        RecentlyBarHelper.bindClicks(activity, binding);
        RecentlyBarHelper.refreshRecently(activity, binding, false);

        assertEquals(View.VISIBLE, binding.recentlyRl.getVisibility());
        assertEquals("Last watched", binding.recentlyNameTv.getText().toString());
        binding.recentlyRl.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // Closing sets the static flag, and the next refresh hides the bar.
        binding.recentlyCloseIv.performClick();
        RecentlyBarHelper.refreshRecently(activity, binding, false);
        assertEquals(View.GONE, binding.recentlyRl.getVisibility());
        assertTrue(HomeState.isRecentlyClosed);
        // Reset so later tests start with the bar allowed again.
        HomeState.isRecentlyClosed = false;
    }

    @Test
    public void bannerPagesItsItems() {
        List<BannerBean.DataDTO.HotSkitDTO> items = Arrays.asList(
                new Gson().fromJson("{\"title\":\"One\",\"popular_flag\":1}", BannerBean.DataDTO.HotSkitDTO.class),
                new Gson().fromJson("{\"title\":\"Two\",\"new_flag\":1}", BannerBean.DataDTO.HotSkitDTO.class));
        BannerViewPager<BannerBean.DataDTO.HotSkitDTO> banner = new BannerViewPager<>(activity);
        activity.setContentView(banner);
        BannerAdapter adapter = new BannerAdapter();
        // A 3000 ms interval with looping on, over two items built from JSON.
        banner.setAdapter(adapter).setInterval(3000).setCanLoop(true).create(items);
        assertEquals(2, adapter.getItemCount());
        assertEquals(0, banner.getCurrentItem());
        // Three seconds of main-looper time is one interval, which moves the banner from page 0 to
        // page 1.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(1, banner.getCurrentItem());
    }
}
