package com.Free.Drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.Free.Drama.R;
import com.Free.Drama.ba.record.base.PreloadViewHelper;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.utils.NotificationUtil;
import com.torlerel.drama.common.Utils.PreloadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.app.NotificationManager;
import android.content.Context;

import databinding.Guide2IncludeBinding;

/** The pieces of the home shell that build while HomeActivity itself is still left out. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellPartsTest {

    @Test
    public void notificationCheckSavesTheNoticeState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        Shadows.shadowOf(nm).setNotificationsEnabled(false);
        NotificationUtil.check(activity);
        assertEquals(0, SharedPrefs.getInt(SharedPrefs.USER_ACCOUNT_DATA_FILE, "notice", -1));

        Shadows.shadowOf(nm).setNotificationsEnabled(true);
        NotificationUtil.check(activity);
        assertEquals(1, SharedPrefs.getInt(SharedPrefs.USER_ACCOUNT_DATA_FILE, "notice", -1));
    }

    @Test
    public void hidingThePreloadViewClearsTheFlagAndRunsTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View preload = new View(activity);
        PreloadUtil.setPreloadShowing(true);
        boolean[] ran = {false};

        PreloadViewHelper.hide(activity, preload, false, () -> ran[0] = true);

        assertFalse(PreloadUtil.isPreloadShowing());
        assertEquals(View.GONE, preload.getVisibility());
        assertTrue(ran[0]);
    }

    @Test
    public void guideIncludeBindsTheGuideLayout() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.guide_2_rl, null);
        assertSame(root, Guide2IncludeBinding.bind(root).getRoot());
    }
}
