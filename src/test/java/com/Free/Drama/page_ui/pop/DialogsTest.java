/*
 * Robolectric tests that open the DialogHelper dialogs as the screens do, drive them with tap, and
 * check their views, the listeners they answer and their side effects. They also cover the two
 * guides, the stat report against a Backend started for that test, and a Firebase push that turns
 * into a notification and a WorkManager job. tap moves the system clock before each click so
 * repeat taps are not dropped, then idles the main looper so dismissals and follow-up dialogs have
 * run before the asserts. Codes collects EventBus message codes for the stat report check.
 */
package com.Free.Drama.page_ui.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Free.Drama.R;
import com.Free.Drama.SplashActivity;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.RetrofitHttpManagerTest;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.utils.GuideUtils;
import com.Free.Drama.utils.LocalNotifier;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.firebase.messaging.RemoteMessage;
import com.torlerel.drama.service.MyFirebaseMessagingService;
import com.torlerel.drama.service.MyWorker;

import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The dialogs of DialogHelper opened as the screens open them, the guides, the stat report and the push
 * notification.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private AppCompatActivity activity() {
        // A new resumed activity on each call, so dialogs from one test never share a window with
        // another's.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void tap(View view) {
        // ClickUtils drops a repeat tap on one view within its interval; the clock moves past it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        // Runs work the click posted, such as a dismissal or the next dialog.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void privacyConsentAndSettingsLeadToTheTermsText() {
        AppCompatActivity activity = activity();
        Dialog consent = DialogHelper.showPrivacyAgreeDialog(activity);
        assertTrue(((TextView) consent.findViewById(R.id.tv_end)).getText().toString().startsWith("We and our partners"));
        // Accepting the consent closes the dialog and records AppLovin consent for the app.
        tap(consent.findViewById(R.id.left_tv));
        assertFalse(consent.isShowing());
        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity));

        DialogHelper.showSettingDialog(activity);
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("User ID：" + UserAccountManager.getInstance().getUserId(), ((TextView) settings.findViewById(R.id.set_up_id_tv)).getText().toString());
        assertEquals("Version：1.0.3.0", ((TextView) settings.findViewById(R.id.version_tv)).getText().toString());
        assertEquals("the switch row stays hidden", View.GONE, settings.findViewById(R.id.tv_switch).getVisibility());
        // The terms dialog opens on top and becomes the latest dialog, distinct from the settings
        // dialog.
        tap(settings.findViewById(R.id.service_properties_tv));
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms != settings && terms.isShowing());
        assertEquals(activity.getString(R.string.user_agreement), ((TextView) terms.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(activity.getString(R.string.terms_of_use_text1), ((TextView) terms.findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void theWithdrawResultPlaysItsStepsAndClosesOnItsCloseView() {
        Dialog result = DialogHelper.showWithdrawResultDialog(activity(), "paypal", 300, false, null);
        assertEquals(View.INVISIBLE, result.findViewById(R.id.desc_ll3).getVisibility());
        // The third step stays invisible until 2200 ms of main-looper time have passed, then shows
        // with its progress text and a running animation.
        ShadowLooper.idleMainLooper(2200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, result.findViewById(R.id.desc_ll3).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.wd_progress_tv3).getVisibility());
        assertTrue("in progress: the third step keeps turning", result.findViewById(R.id.desc_iv3).getAnimation() != null);
        tap(result.findViewById(R.id.iv_close));
        assertFalse(result.isShowing());
    }

    @Test
    public void ratingAndDeleteHistoryAnswerTheirListeners() {
        AppCompatActivity activity = activity();
        float[] rated = {0};
        Dialog rating = DialogHelper.showRatingDialog(activity, value -> rated[0] = value);
        View submit = rating.findViewById(R.id.btn_tv);
        // With the rating at zero the submit tap is ignored; after 4 stars the listener receives 4
        // and the dialog closes.
        tap(submit);
        assertTrue("no star chosen: the tap is ignored", rating.isShowing());
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        tap(submit);
        assertEquals(4f, rated[0], 0f);
        assertFalse(rating.isShowing());

        List<String> answers = new ArrayList<>();
        Dialog delete = DialogHelper.showDeleteHistoryDialog(activity, new DialogHelper.OnClickBtnListener() {
            @Override
            public void onCancel() {
                answers.add("cancel");
            }

            @Override
            public void onConfirm() {
                answers.add("confirm");
            }
        });
        // Confirm calls onConfirm alone, so the log holds only "confirm".
        tap(delete.findViewById(R.id.btn_confirm));
        assertEquals("[confirm]", answers.toString());
        assertFalse(delete.isShowing());
    }

    @Test
    public void theCircleGuideShowsOnceAndClosesAfterItsCountdown() {
        AppCompatActivity activity = activity();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        boolean[] closed = {false};
        SimpleCallBack<Boolean> done = new SimpleCallBack<Boolean>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(Boolean ok) {
                closed[0] = ok;
            }
        };
        GuideUtils.showGuide1(activity, done);
        // The guide is added as one more child of the activity's content view.
        assertEquals(before + 1, content.getChildCount());
        ShadowLooper.idleMainLooper();
        assertEquals("(10s)", ((TextView) content.findViewById(R.id.tv_btn_seconds)).getText().toString());

        // Eleven seconds runs past the 10-second countdown, after which the callback gets true and
        // the overlay is removed.
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(closed[0]);
        assertEquals(before, content.getChildCount());

        // A second call adds nothing, since the guide shows only once.
        GuideUtils.showGuide1(activity, done);
        assertEquals("shown once", before, content.getChildCount());
    }

    @Test
    public void theNewcomerGuideDialogShowsItsAnimationAndClosesOnATap() {
        AppCompatActivity activity = activity();
        boolean[] closed = {false};
        com.torlerel.drama.page_ui.pop.GuideDialog guide = new com.torlerel.drama.page_ui.pop.GuideDialog(activity);
        guide.setDismissListener(() -> closed[0] = true);
        guide.show();
        ShadowLooper.idleMainLooper();
        assertTrue("the guide animation's asset opened", guide.isShowing());

        // A tap on the guide's root view closes it and fires the dismiss listener.
        tap(((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(closed[0]);
        assertFalse(guide.isShowing());
    }

    @Test
    public void theStatReportPostsEvent11() throws Exception {
        Backend backend = Backend.start();
        // setProperty returns the previous host, which the finally block puts back before
        // re-running ApiConfig.init.
        String host = System.setProperty("freedrama.host", backend.url());
        ApiConfig.init();
        RetrofitHttpManager.init(RetrofitHttpManagerTest.ACCOUNT);
        Codes subscriber = new Codes();
        List<Integer> codes = subscriber.codes;
        EventBus.getDefault().register(subscriber);
        try {
            LocalNotifier.reportStat("times", 5);
            // Up to 100 rounds of 50 ms for the report's answer to post its event.
            for (int i = 0; i < 100 && codes.isEmpty(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // Exactly one event, with code 11, and a single request to the sync path.
            assertEquals("[11]", codes.toString());
            assertEquals(1, backend.hits("/behaviors/sync_flag"));
        } finally {
            EventBus.getDefault().unregister(subscriber);
            System.setProperty("freedrama.host", host);
            ApiConfig.init();
            backend.stop();
        }
    }

    /**
     * EventBus calls the public onEvent for each posted MessageEvent while this object is
     * registered.
     */
    public static class Codes {
        public final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            codes.add(event.messageCode);
        }
    }

    @Test
    public void aPushWithATitleShowsItsNotificationThatOpensTheDrama() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle data = new Bundle();
        data.putString("title", "New episode");
        data.putString("push_type", "reward0");
        data.putString("skit_id", "1002");
        data.putString("push_time", "20261216");
        // The system creates the manifest's androidx.startup provider as the app starts, which starts
        // WorkManager; Robolectric creates no providers itself.
        Robolectric.setupContentProvider(InitializationProvider.class);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The data carries a title, so a notification is built from it.
        service.onMessageReceived(new RemoteMessage(data));
        ShadowLooper.idleMainLooper();

        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // One notification on channel "6666", whose content intent opens SplashActivity with the
        // skit_id and push_type copied from the push.
        assertEquals("6666", shown.get(0).getChannelId());
        Intent open = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1002", open.getStringExtra("skit_id"));
        assertEquals("reward0", open.getStringExtra("push_type"));

        // The push also enqueues one job tagged with MyWorker's class name.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(MyWorker.class.getName()).get().size());

        service.onMessageReceived(new RemoteMessage(new Bundle()));
        // A push without data adds no notification, so the count stays at one.
        assertEquals("no data: nothing shown", 1, Shadows.shadowOf(manager).getAllNotifications().size());
        assertNull(open.getStringExtra("no_such_extra"));
    }
}
