package com.Free.Drama.page_ui.with;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static backend.LocalBackend.await;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.common.network.NetworkHelper;
import com.Free.Drama.common.network.RequestInterface;
import com.Free.Drama.giutil.ApiConfig;
import com.torlerel.drama.link.CashBindInfoUtils;
import com.torlerel.drama.link.TxBindInfoBean;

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

import java.lang.reflect.Field;

import backend.LocalBackend;
import com.Free.Drama.common.refit.interceptors.CenterFormDataInterceptor;
import com.Free.Drama.common.refit.interceptors.UrlCommonParamsInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Withdraw: the tiers of the backend's extract info, and binding a payout account through the channel's fields. */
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

    /**
     * On a device Retrofit answers on the main thread; on the JVM it would answer on OkHttp's thread, so the
     * confme service is built here as Android builds it.
     */
    private static void answerConfmeOnTheMainThread() throws Exception {
        Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new UrlCommonParamsInterceptor(null, null))
                .addInterceptor(new CenterFormDataInterceptor()).build();
        Object service = new Retrofit.Builder().client(client).baseUrl(ApiConfig.baseUrl + "/").callbackExecutor(main::post).build()
                .create(RequestInterface.class);
        NetworkHelper helper = NetworkHelper.getInstance();
        Field confService = NetworkHelper.class.getDeclaredField("confService");
        Field confHost = NetworkHelper.class.getDeclaredField("confHost");
        confService.setAccessible(true);
        confHost.setAccessible(true);
        confService.set(helper, service);
        confHost.set(helper, ApiConfig.baseUrl);
    }

    @Test
    public void tiersComeFromTheExtractInfo() throws Exception {
        WithDrawActivity activity = open();
        RecyclerView tiers = activity.findViewById(R.id.recycler_money);
        await(() -> tiers.getAdapter().getItemCount() == 4);
        // The tiers are laid out on the page; the backend offers no limited-time tiers, so that
        // section is hidden with its title, countdown and list.
        await(() -> tiers.getChildCount() == 4);
        assertFalse(activity.findViewById(R.id.wd_inlimitedtime_title_tv).isShown());
        assertFalse(activity.findViewById(R.id.wd_inlimitedtime_m1_tv).isShown());
        assertFalse(activity.findViewById(R.id.recycler_inlimitedtime).isShown());
    }

    @Test
    public void bindingRefusesAnEmptyFieldThenSavesTheCheckedAccount() throws Exception {
        WithDrawActivity activity = open();
        answerConfmeOnTheMainThread();
        TxBindInfoBean[] bound = new TxBindInfoBean[1];
        CashBindInfoUtils.getInstance().showIfNeeded(activity, info -> bound[0] = info, null);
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
        assertNull(bound[0]);
        confirmDialog.findViewById(R.id.tv_btn).performClick();
        assertEquals("me@mail.test", bound[0].getAccount());
        assertEquals("paypal", bound[0].getChannel());
    }
}
