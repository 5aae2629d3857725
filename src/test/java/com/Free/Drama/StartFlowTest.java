package com.Free.Drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.IpRegionHelper;
import com.Free.Drama.common.Utils.RegionInfo;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.mineview.BottomView;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.utils.LocalNotifier;
import com.torlerel.drama.Middle1Activity;
import com.torlerel.drama.Middle2Activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import com.meltanex.transequatorially.AdSdkManager;
import com.torlerel.drama.utils.LocalAdLoader;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import databinding.ActivityMainBinding;

/**
 * The start flow against the backend stand-in: the splash registers the device, checks the region,
 * asks for consent on a first run where it is needed, waits for the config and routes to onboarding
 * (first run) or home (later runs); onboarding's two screens; the home shell's bottom tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Shared by every test in the class, so its hit counters accumulate; a test compares against a
     * count taken before it acts, not against zero.
     */
    private static Backend backend;
    private static String host;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
        host = System.setProperty("freedrama.host", backend.url());
        ApiConfig.init();
    }

    @AfterClass
    public static void stopBackend() {
        // The host is restored before ApiConfig.init, so the hosts are re-read from the old value;
        // the backend is stopped last.
        System.setProperty("freedrama.host", host);
        ApiConfig.init();
        backend.stop();
    }

    @Before
    public void freshProcess() {
        // a new process has not checked its region yet
        RegionInfo.country = "";
        // ClickUtils keeps the last tap across tests, while the test clock starts over with each one.
        ReflectionHelpers.setStaticField(com.Free.Drama.common.Utils.ClickUtils.class, "lastClickTime", 0L);
    }

    @Test
    public void firstRunRegistersThenChecksRegionAndOpensOnboarding() throws Exception {
        // a new process on a new device: no account yet
        UserAccountManager running = UserAccountManager.getInstance();
        // With the singleton nulled, the next getInstance builds a fresh account holder with no
        // user id; the running one is put back in finally so later tests keep their account.
        ReflectionHelpers.setStaticField(UserAccountManager.class, "instance", null);
        try {
            // Region requests counted before the launch, because earlier tests in the class may
            // already have made some.
            int regions = backend.hits("/toastmistresses/");
            Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
            // the account's answer waits on the main looper, so the region request must not go out yet
            for (int i = 0; i < 40 && backend.hits("/login/youkdl") == 0; i++) Thread.sleep(50);
            Thread.sleep(300);
            // setup() has run but the looper has not been idled since, so an unchanged count shows
            // the region request waits for the account answer on the main looper.
            assertEquals(regions, backend.hits("/toastmistresses/"));
            Intent next = waitForStart();
            assertEquals(Middle1Activity.class.getName(), next.getComponent().getClassName());
            assertFalse(TextUtils.isEmpty(UserAccountManager.getInstance().getUserId()));
            // waitForStart idled the looper, so by now the account answer was handled and the
            // region check has run and filled the country code.
            assertEquals("US", IpRegionHelper.countryCode);
        } finally {
            ReflectionHelpers.setStaticField(UserAccountManager.class, "instance", running);
        }
    }

    @Test
    public void firstRunWhereConsentIsNeededWaitsForTheDialog() throws Exception {
        System.setProperty("backend.region", "DE");
        try {
            Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
            Dialog dialog = null;
            // Up to 100 idle rounds, about 5 s of real time and 10 s of looper time, until the
            // latest dialog is showing.
            for (int i = 0; i < 100 && (dialog == null || !dialog.isShowing()); i++) {
                idle();
                dialog = ShadowDialog.getLatestDialog();
            }
            assertTrue(dialog != null && dialog.isShowing());
            // While the dialog shows, the splash must start nothing.
            assertNull(Shadows.shadowOf(app()).peekNextStartedActivity());
            // Dismissing stands for the user's answer; the flow must then go on to the first
            // onboarding screen.
            dialog.dismiss();
            assertEquals(Middle1Activity.class.getName(), waitForStart().getComponent().getClassName());
        } finally {
            System.clearProperty("backend.region");
        }
    }

    @Test
    public void laterRunGoesStraightHome() throws Exception {
        // Step 2 is what the second onboarding screen stores when it finishes, so the splash
        // treats this as a later run.
        SharedPrefs.putInt("file_user_data", "is_first_comin", 2);
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void laterRunWithTheSplashAdOnGoesHomeWhenNoAdComes() throws Exception {
        System.setProperty("backend.ab", "ad_ab=s1");
        // the splash slot's network (MAX) has no ad to give
        System.setProperty("adstub.fail", "mx");
        try {
            SharedPrefs.putInt("file_user_data", "is_first_comin", 2);
            // Turns the splash ad on; with the MAX slot failing, the flow must still reach Home
            // and not hang waiting for an ad.
            SharedPrefs.putBoolean("file_user_data", "is_first_splash_ad", true);
            assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
            assertEquals("s1", UserAccountManager.getInstance().getAdAb());
        } finally {
            System.clearProperty("backend.ab");
            System.clearProperty("adstub.fail");
        }
    }

    @Test
    public void onboardingOneListsTheConfigRowsAndNeedsAChoice() throws Exception {
        // Robolectric starts each test with empty preferences, so launch() returns the first-run
        // Intent for Middle1, which builds the screen as the splash would.
        Middle1Activity middle1 = Robolectric.buildActivity(Middle1Activity.class, launch()).setup().get();
        idle();
        RecyclerView list = middle1.findViewById(R.id.recycler_view);
        // Two rows, filled from the config answer once the looper has run.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("United States"));

        // Confirming before a row is chosen must only show the hint toast and start nothing.
        middle1.findViewById(R.id.sure_iv).performClick();
        assertEquals(middle1.getString(R.string.language_chose_tip), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(app()).peekNextStartedActivity());

        // Selects the second row; the following confirm then opens the second onboarding screen.
        list.getChildAt(1).performClick();
        middle1.findViewById(R.id.sure_iv).performClick();
        assertEquals(Middle2Activity.class.getName(), Shadows.shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // Middle1 finishes itself, so back from Middle2 does not return to it.
        assertTrue(middle1.isFinishing());
    }

    @Test
    public void onboardingTwoPagesOnThenStoresTheStepAndOpensHome() {
        Middle2Activity middle2 = Robolectric.buildActivity(Middle2Activity.class).setup().get();
        // Opening Middle2 already stores step 1; its last page raises this to 2.
        assertEquals(1, SharedPrefs.getInt("file_user_data", "is_first_comin", 0));
        RecyclerView pages = middle2.findViewById(R.id.recyclerView);
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.next_tv).performClick();
        // Three seconds of looper time let the pager's scroll settle, so the view holder for
        // position 1 is laid out.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        RecyclerView.ViewHolder second = pages.findViewHolderForAdapterPosition(1);
        assertNotNull(second);
        // After the first page's next, Home must not be opened yet.
        assertNull(Shadows.shadowOf(app()).peekNextStartedActivity());

        second.itemView.findViewById(R.id.next_tv).performClick();
        // The last page stores step 2 before opening Home, so the next launch goes straight home.
        assertEquals(2, SharedPrefs.getInt("file_user_data", "is_first_comin", 0));
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLongLeftDragOnTheLastOnboardingPageOpensHomeOnce() {
        Middle2Activity middle2 = Robolectric.buildActivity(Middle2Activity.class).setup().get();
        RecyclerView pages = middle2.findViewById(R.id.recyclerView);
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.next_tv).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        long down = android.os.SystemClock.uptimeMillis();
        // A leftward drag of 300 px at y 300 in 16 ms steps with no UP event; Home has to open
        // while the finger is still moving.
        float[] xs = {500, 380, 300, 200};
        for (int i = 0; i < xs.length; i++) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + i * 16,
                    i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE, xs[i], 300, 0);
            pages.dispatchTouchEvent(event);
            event.recycle();
        }
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // The later MOVE events must not start Home a second time, so the queue is empty after the
        // first get.
        assertNull(Shadows.shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void homeShowsTheBottomTabsThatSwitchThePages() {
        // the ad SDK, started as the splash starts it
        LocalAdLoader.loadLocalAd(Robolectric.buildActivity(android.app.Activity.class).get(), new AdSdkManager.SdkListener() {});
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActivityMainBinding binding = home.binding;
        BottomView tabs = binding.bottomNavigation;
        // Four tabs: index 0 reads Home and index 3 reads Profile, and the pager holds one page
        // per tab.
        assertEquals(4, tabs.getChildCount());
        assertEquals("Home", ((TextView) tabs.getChildAt(0).findViewById(R.id.tab_text_view)).getText().toString());
        assertEquals("Profile", ((TextView) tabs.getChildAt(3).findViewById(R.id.tab_text_view)).getText().toString());
        assertEquals(4, binding.viewPager.getAdapter().getItemCount());

        tabs.getChildAt(3).performClick();
        // A tap on tab 3 moves the pager to page 3.
        assertEquals(3, binding.viewPager.getCurrentItem());
        // The pager lands on page 2 after the rewards event, although the event's first argument
        // is 3.
        EventBus.getDefault().post(new MessageEvent(3, BottomView.REWARDS_KEY));
        assertEquals(2, binding.viewPager.getCurrentItem());

        // The first back press only shows the exit hint; the second sends the user to the launcher
        // with a CATEGORY_HOME Intent.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(home.getString(R.string.tap_again_to_exit), ShadowToast.getTextOfLatestToast());
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(Shadows.shadowOf(app()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // Home registers four dynamic shortcuts.
        assertEquals(4, ShortcutManagerCompat.getDynamicShortcuts(home).size());
    }

    @Test
    public void homeGuidesOnceToTheFirstChoiceDrama() {
        LocalAdLoader.loadLocalAd(Robolectric.buildActivity(android.app.Activity.class).get(), new AdSdkManager.SdkListener() {});
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View guide = home.binding.guide2Include.getRoot();
        // The guide shows only after Home has loaded its data, so this polls for up to 100 idle
        // rounds.
        for (int i = 0; i < 100 && guide.getVisibility() != View.VISIBLE; i++) idle();
        assertEquals(View.VISIBLE, guide.getVisibility());

        // The guide hides on its first tap and opens a player, under either of two class names.
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        Intent player = Shadows.shadowOf(app()).getNextStartedActivity();
        assertTrue(player.getComponent().getClassName(), player.getComponent().getClassName().endsWith("PlayActivity")
                || player.getComponent().getClassName().endsWith("PlayVideoActivity"));
    }

    @Test
    public void homeShowsTheOngoingNoticeWhoseTapOpensHome() throws Exception {
        SharedPrefs.putInt("file_user_data", "is_first_comin", 2);
        org.robolectric.android.controller.ActivityController<HomeActivity> opened = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = opened.get();
        // the notification check runs 5 s after Home opens
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        NotificationManager manager = (NotificationManager) app().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Notification notice = Shadows.shadowOf(manager).getNotification(LocalNotifier.NOTIFICATION_ID);
        assertNotNull(notice);
        while (Shadows.shadowOf(app()).getNextStartedActivity() != null) ;

        // apply inflates the notice's RemoteViews against Home; clicking lay_home fires its
        // pending intent, which the shadow Application records as a started Activity.
        notice.contentView.apply(home, null).findViewById(R.id.lay_home).performClick();
        Intent tap = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // the splash comes over Home, which pauses and stops: its Discover tab stops playing (no
        // finished feed video opens the player, no ring ends) while the splash starts the next Home
        opened.pause().stop();
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        Intent next = waitForStart();
        // a ring that ended before Home stopped may have led its withdraw guide to the withdraw page
        if (next.getComponent().getClassName().endsWith("WithDrawActivity")) next = waitForStart();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The same Intent a launcher tap sends.
     */
    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Launches the splash as the launcher does and returns the Activity it starts. */
    private static Intent launch() throws Exception {
        // The controller is dropped; the splash keeps working through the main looper, which
        // waitForStart idles.
        Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
        return waitForStart();
    }

    private static Intent waitForStart() throws Exception {
        // Up to 100 rounds, about 5 s of real time and 10 s of looper time. getNextStartedActivity
        // removes the Intent from the queue, so each start is returned once.
        for (int i = 0; i < 100; i++) {
            idle();
            Intent next = Shadows.shadowOf(app()).getNextStartedActivity();
            if (next != null) return next;
        }
        // Fails with a plain message when nothing starts within the rounds.
        throw new AssertionError("nothing was started");
    }

    /** Lets the backend answer on its own threads and runs what they posted to the main looper. */
    private static void idle() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of losing it; the looper is still idled below.
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String texts(View view) {
        // A TextView contributes its text and a space. A ViewGroup joins its children's texts, and
        // any other view gives an empty string, so contains() searches the whole subtree.
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
