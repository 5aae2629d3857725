package com.Free.Drama.page_ui.with;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static backend.LocalBackend.await;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.IpRegionHelper;
import com.Free.Drama.common.refit.RetrofitHttpManagerTest;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.giutil.ApiConfig;
import com.torlerel.drama.link.CashBindInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.LocalBackend;

/** Withdraw: the tiers of the backend's extract info, a withdrawal with its account, the withdrawal records, and binding a payout account through the channel's fields. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {
    @Rule
    public final LocalBackend backend = new LocalBackend();

    @Before
    public void start() throws Exception {
        // ToastUtils keeps its toast across tests, each of which has a new application.
        ReflectionHelpers.setStaticField(ToastUtils.class, "currentToast", null);
        ReflectionHelpers.setStaticField(com.Free.Drama.common.Utils.ClickUtils.class, "lastClickTime", 0L);
        // the bind helper is a singleton that keeps the last channel and inputs
        ReflectionHelpers.setStaticField(CashBindInfoUtils.class, "instance", null);
        // the region check's answer (backend.region US): amounts show in dollars
        IpRegionHelper.countryCode = "US";
    }

    @After
    public void stop() {
        CashBindInfoUtils.getInstance().release();
        ReflectionHelpers.callStaticMethod(android.animation.ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 1f));
    }

    /**
     * Animators end at once, so the barrage (which starts a new batch whenever one has crossed the screen)
     * waits for the clock instead of spinning Robolectric's frames.
     */
    private static WithDrawActivity open() {
        ReflectionHelpers.callStaticMethod(android.animation.ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 0f));
        WithDrawActivity activity = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        return activity;
    }

    /** The first tier's withdraw button, and the account typed into the dialog it opens. */
    private static void withdrawFirstTierTo(WithDrawActivity activity, String account) throws InterruptedException {
        activity.findViewById(R.id.tv_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ed_name) != null);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.ed_name)).setText(account);
        input.findViewById(R.id.tv_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void withdrawsATierOfTheBalanceToTheAccountItAsksFor() throws Exception {
        for (int i = 0; i < 3; i++) RetrofitHttpManagerTest.post(ApiConfig.getAdRedUrl, "{\"video_type\":\"ad\"}");
        LocalBackend.fetchUserInfo();
        WithDrawActivity activity = open();
        RecyclerView tiers = activity.findViewById(R.id.recycler_money);
        TextView balance = activity.findViewById(R.id.tv_money);
        await(() -> tiers.getAdapter().getItemCount() == 4 && "0.30".contentEquals(balance.getText()));
        await(() -> tiers.getChildCount() == 4);
        String[] shown = {"0.30", "1.00", "5.00", "10.00"};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], ((TextView) tiers.getChildAt(i).findViewById(R.id.withdraw_money_tv)).getText().toString());
        }
        // a new account's limited-time tier, with its countdown
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wd_inlimitedtime_title_total_rl).getVisibility());

        // the first tier: the default flow asks for the account, and the withdrawal carries it
        withdrawFirstTierTo(activity, "me@mail.test");
        await(() -> backend.hits("/behaviors/xianjtx") == 1 && "0.00".contentEquals(balance.getText()));

        // the limited-time offer's countdown, title and list sit in its section: when the countdown ends, all go
        assertTrue(activity.findViewById(R.id.recycler_inlimitedtime).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertFalse(activity.findViewById(R.id.wd_inlimitedtime_title_tv).isShown());
        assertFalse(activity.findViewById(R.id.wd_inlimitedtime_m1_tv).isShown());
        assertFalse(activity.findViewById(R.id.recycler_inlimitedtime).isShown());
    }

    @Test
    public void aWithdrawalThatFailsToBeSentTellsTheUserWhy() throws Exception {
        for (int i = 0; i < 3; i++) RetrofitHttpManagerTest.post(ApiConfig.getAdRedUrl, "{\"video_type\":\"ad\"}");
        LocalBackend.fetchUserInfo();
        WithDrawActivity activity = open();
        RecyclerView tiers = activity.findViewById(R.id.recycler_money);
        await(() -> tiers.getChildCount() == 4);
        ApiConfig.xianjtxUrl = backend.url() + "/behaviors/no_such_page";
        withdrawFirstTierTo(activity, "me@mail.test");
        await(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Indonesia: a Shopee account typed and checked, then Dana and back to Shopee: the withdrawal carries the whole account. */
    @Test
    public void aShopeeAccountKeptAcrossAChannelSwitchIsWithdrawnToWhole() throws Exception {
        IpRegionHelper.countryCode = "ID";
        for (int i = 0; i < 3; i++) RetrofitHttpManagerTest.post(ApiConfig.getAdRedUrl, "{\"video_type\":\"ad\"}");
        LocalBackend.fetchUserInfo();
        WithDrawActivity activity = open();
        RecyclerView tiers = activity.findViewById(R.id.recycler_money);
        await(() -> tiers.getChildCount() == 4);

        activity.findViewById(R.id.tv_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_shopee_pay) != null);
        Dialog input = ShadowDialog.getLatestDialog();
        input.findViewById(R.id.btn_shopee_pay).performClick();
        ((EditText) input.findViewById(R.id.ed_info)).setText("81234567890");
        input.findViewById(R.id.btn_card_view).performClick();
        input.findViewById(R.id.btn_dana).performClick();
        input.findViewById(R.id.btn_shopee_pay).performClick();
        input.findViewById(R.id.btn_card_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> backend.hits("/behaviors/xianjtx") == 1);
        Object user = RetrofitHttpManagerTest.post(ApiConfig.userInfoUrl, "{}");
        assertEquals("62-81234567890", new org.json.JSONObject(String.valueOf(user)).getJSONObject("data").getJSONObject("tx_info").getString("shopee_info"));
    }

    @Test
    public void aWithdrawalIsListedInTheRecordsEntry() throws Exception {
        RetrofitHttpManagerTest.post(ApiConfig.bangdtxUrl, "{\"channel\":\"paypal\",\"tx_info\":[\"me@mail.test\",\"Me\"]}");
        for (int i = 0; i < 3; i++) RetrofitHttpManagerTest.post(ApiConfig.getAdRedUrl, "{\"video_type\":\"ad\"}");
        RetrofitHttpManagerTest.post(ApiConfig.xianjtxUrl, "{\"tx_id\":\"1\",\"channel\":\"paypal\"}");
        WithDrawActivity activity = open();
        View records = activity.findViewById(R.id.extract_detail);
        await(() -> records.getVisibility() == View.VISIBLE);

        records.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_record);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint).getVisibility());
    }

    @Test
    public void theEditIconBindsAnAccountThroughTheChannelFields() throws Exception {
        // The channel-field binding runs where the cash extract switch is not s0.
        backend.switches("cash_extract_ab=s1");
        WithDrawActivity activity = open();
        View edit = activity.findViewById(R.id.edit_iv);
        assertEquals("nothing bound yet: the edit icon", View.VISIBLE, edit.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.edit_tv).getVisibility());
        edit.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog bindDialog = ShadowDialog.getLatestDialog();
        EditText account = (EditText) ((ViewGroup) ((ViewGroup) bindDialog.findViewById(R.id.container_ll)).getChildAt(0)).getChildAt(1);

        // The mistake: an empty account is refused before anything is sent.
        bindDialog.findViewById(R.id.tv_btn).performClick();
        assertTrue(bindDialog.isShowing());

        account.setText("me@mail.test");
        bindDialog.findViewById(R.id.tv_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != bindDialog);
        Dialog confirmDialog = ShadowDialog.getLatestDialog();
        assertNotSame(bindDialog, confirmDialog);
        // the checked account is saved while the confirm dialog shows
        await(() -> UserAccountManager.getInstance().getTxBindInfoList() != null && !UserAccountManager.getInstance().getTxBindInfoList().isEmpty());
        assertEquals("paypal", UserAccountManager.getInstance().getTxBindInfoList().get(0).getChannel());
        confirmDialog.findViewById(R.id.tv_btn).performClick();
        assertEquals("bound: the edit text", View.VISIBLE, activity.findViewById(R.id.edit_tv).getVisibility());
        assertEquals(View.GONE, edit.getVisibility());
    }
}
