/*
 * Checks that ChannelUtils.getChannel returns the APP_CHANNEL meta-data value when the APK carries
 * no channel entry. The @After step puts the static cachedChannel field back to DEFAULT_CHANNEL
 * through reflection. Without that reset, a channel read in one test would carry into the next.
 */
package com.Free.Drama.common.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The channel the requests carry: an APK without a channel entry takes the manifest's APP_CHANNEL. */
@RunWith(RobolectricTestRunner.class)
public class ChannelUtilsTest {
    @After
    public void forgetTheChannel() {
        ReflectionHelpers.setStaticField(ChannelUtils.class, "cachedChannel", ChannelUtils.DEFAULT_CHANNEL);
    }

    @Test
    public void anApkWithoutAChannelEntryTakesTheManifestChannel() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("APP_CHANNEL", "store_a");
        // This writes the meta-data into Robolectric's package record for this app, so the
        // application info read by package name carries APP_CHANNEL with the value store_a.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        assertEquals("store_a", ChannelUtils.getChannel(app));
    }
}
