package com.Free.Drama.common.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    @Test
    public void clickGuardDropsARepeatOnTheSameViewWithinTheWindow() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ClickUtils.isFastClick(7));
        assertTrue(ClickUtils.isFastClick(7));
        // Another view is not held back by the first one's window.
        assertFalse(ClickUtils.isFastClick(8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(ClickUtils.isFastClick(8));
        // A fast click is not recorded: the window runs from the accepted click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ClickUtils.isFastClick(8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(ClickUtils.isFastClick(8));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void dpAndScreenSizeFollowTheDisplay() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        assertEquals(2.0f, density, 0.001f);
        assertEquals(24, DensityUtils.dp2px(12));
        assertEquals(3, DensityUtils.dp2px(1.3f));
        assertEquals(2, DensityUtils.dp2px(1.2f));
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals(720, ScreenUtils.getScreenWidth(context));
        assertEquals(1280, ScreenUtils.getScreenHeight(context));
    }
}
