package com.Free.Drama.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.ba.record.base.RecordConfig;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.page_ui.videodetail.DramaPlayActivity;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.meltanex.transequatorially.AdSdkManager;
import com.torlerel.drama.page_ui.pop.BackParentDialog;
import com.torlerel.drama.utils.LocalAdLoader;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import dao.HistoryDao;
import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Leaving the drama player: the back dialog of recommended dramas (feed on, pd_ab and
 * retention_popup_ab s1 from the backend stand-in), then, with no drama picked, the forced rewarded
 * ad and its cash reward before the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceAdTest {
    private static final String RING_AWAY = "time=0,first_time=0,time_round=1,time_auto=0";
    private static final ShortPlay CHEF = new ShortPlay(1009, "The Quiet Chef", 18, 0, "A cook hides a past.", "", "en");
    @Rule
    public final LocalBackend backend = new LocalBackend();
    private ActivityController<DramaPlayActivity> controller;
    private DramaPlayActivity player;

    @Before
    public void openThePlayer() throws Exception {
        System.setProperty("backend.ab", "pd_ab=s1,retention_popup_ab=s1");
        EventLogger.init(RuntimeEnvironment.getApplication(), false, "google", "1", RecordConfig.AES);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        // pages of earlier tests that were never destroyed stay registered with the account singleton
        ((List<?>) ReflectionHelpers.getField(UserAccountManager.getInstance(), "listeners")).clear();
        // the coin ring out of the way: its first circle (whose guide pauses the play) is behind the account, and each
        // circle at once ends a round whose dialog waits (a running ring would play whole episodes while the looper idles)
        System.setProperty("backend.params", RING_AWAY);
        com.Free.Drama.common.refit.RetrofitHttpManagerTest.post(com.Free.Drama.giutil.ApiConfig.circleReportUrl, "{}");
        boolean[] loaded = {false};
        UserAccountManager.getInstance().fetchUserInfo(() -> loaded[0] = true);
        waitFor(() -> loaded[0]);

        Intent intent = new Intent().putExtra("short_play", CHEF).putExtra("from", "test")
                .putExtra("drama_index", 2).putExtra("play_time", 0);
        // the ad SDK is up before a player opens, as the splash has it (the first episode may bring the forced ad)
        LocalAdLoader.loadLocalAd(Robolectric.buildActivity(android.app.Activity.class).get(), new AdSdkManager.SdkListener() {});
        controller = Robolectric.buildActivity(DramaPlayActivity.class, intent).setup();
        player = controller.get();
        waitFor(() -> HistoryDao.getProgress(1009, 0, 0) != null);
        // the ring's first circle reported: its answer announced the switch reward (an ad's 10 cents) that the
        // forced ad's toast names
        waitFor(() -> player.binding.roundView.getRewardDialog() != null);
    }

    @After
    public void stopBackend() throws Exception {
        controller.destroy();
        // later tests get the default switches back
        System.clearProperty("backend.ab");
        System.clearProperty("backend.params");
        boolean[] loaded = {false};
        UserAccountManager.getInstance().fetchUserInfo(() -> loaded[0] = true);
        waitFor(() -> loaded[0]);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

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

    private BackParentDialog leave() throws InterruptedException {
        player.finish();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BackParentDialog);
        assertFalse(player.isFinishing());
        return (BackParentDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void leavingShowsRecommendedDramasAndATapOpensOne() throws Exception {
        Dialog dialog = leave();
        String title = ((TextView) dialog.findViewById(R.id.back_bottom_title_tv)).getText().toString();
        RecyclerView pages = (RecyclerView) find(dialog.findViewById(R.id.banner), RecyclerView.class);
        waitFor(() -> pages.getChildCount() > 0);
        assertTrue(pages.getAdapter().getItemCount() > 1 && pages.getAdapter().getItemCount() <= 6);

        pages.getChildAt(0).performClick();
        Intent opened = shadowOf(player).getNextStartedActivity();
        assertNotNull(opened);
        ShortPlay picked = opened.getParcelableExtra("short_play");
        assertEquals(title, picked.title);
        assertFalse(dialog.isShowing());
        // a drama picked spends one count of the forced ad: the page closes without one
        waitFor(() -> player.isFinishing());
    }

    @Test
    public void closingWithoutAPickBringsTheForcedAdAndItsReward() throws Exception {
        Dialog dialog = leave();
        dialog.findViewById(R.id.top_back_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(player.getString(R.string.switch_toast, FormatUtils.formatMoney(10)), ShadowToast.getTextOfLatestToast());

        TextView cash = player.findViewById(R.id.tv_toast_ch);
        waitFor(() -> cash.getText().toString().equals("+" + FormatUtils.formatMoney(10)));
        // the reward shown, the page closes (the waits let the backend answer on its own threads)
        waitFor(() -> player.isFinishing());
    }

    /**
     * With force_drama=2 the episode switches count up from a fresh start (each switch a count, force_drama_time=0),
     * and the third drama opened brings the forced ad.
     */
    @Test
    public void theThirdDramaOpenedBringsTheForcedAdWithForceDramaTwo() throws Exception {
        System.setProperty("backend.params", RING_AWAY + ",force_drama=2,force_drama_time=0");
        boolean[] loaded = {false};
        UserAccountManager.getInstance().fetchUserInfo(() -> loaded[0] = true);
        waitFor(() -> loaded[0]);
        ForceAdHelper.reset();
        String forced = player.getString(R.string.switch_toast, FormatUtils.formatMoney(10));
        DramaPlayActivity drama = null;
        for (long id = 1001; id <= 1003; id++) {
            ShadowToast.reset();
            Intent intent = new Intent().putExtra("short_play", new ShortPlay(id, "", 1, 0, "", "", "en")).putExtra("from", "test");
            drama = Robolectric.buildActivity(DramaPlayActivity.class, intent).setup().get();
            long played = id;
            waitFor(() -> HistoryDao.getProgress(played, 0, 0) != null);
            assertEquals(id == 1003, forced.equals(ShadowToast.getTextOfLatestToast()));
        }
        TextView cash = drama.findViewById(R.id.tv_toast_ch);
        waitFor(() -> cash.getText().toString().equals("+" + FormatUtils.formatMoney(10)));
    }
}
