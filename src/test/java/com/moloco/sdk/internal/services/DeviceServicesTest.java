/*
 * Checks each device service against state that is either set through the platform managers or
 * fixed by Robolectric: audio, screen, package, battery and advertising id. The qualifiers fix a
 * 400x800 dp portrait screen at xhdpi, which gives the screen test a density of 2.0 and 320 dpi.
 * Most tests set state first and then build the service. The audio test changes state again after
 * construction to show that the value is read on each call.
 */
package com.moloco.sdk.internal.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.PowerManager;

import com.moloco.sdk.internal.AppPackageNameKt;
import com.moloco.sdk.internal.android_context.AndroidContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Moloco's device services answer from the Robolectric host: audio, screen, app, battery, ad id. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-port-xhdpi")
public class DeviceServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void audioServiceReadsRingerModeAndMusicVolume() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        // On this service, getThermalState returns the ringer mode, getBatteryLevel returns the
        // music stream volume (5), and isCharging returns false.
        DeviceStateService service = new AudioServiceImpl(app);
        assertSame(RingerMode.VIBRATE, service.getThermalState());
        assertEquals(5, service.getBatteryLevel());
        assertFalse(service.isCharging());

        // The ringer mode is read again on each call, so changing it after construction changes
        // the result.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertSame(RingerMode.SILENT, service.getThermalState());
    }

    @Test
    public void screenInfoServiceReadsTheDisplay() {
        ScreenInfoService service = new ScreenInfoServiceImpl(app);
        ScreenInfo info = service.screenInfo();
        // At xhdpi the density is 2.0 and the dpi 320. Each dp size is the px size divided by 2,
        // within half a dp to allow for rounding.
        assertEquals(2.0f, info.getDensity(), 0.001f);
        assertEquals(320, info.getDpi());
        assertTrue(info.getScreenWidthPx() > 0);
        assertEquals(info.getScreenWidthPx() / 2.0f, info.getScreenWidthDp(), 0.5f);
        assertEquals(info.getScreenHeightPx() / 2.0f, info.getScreenHeightDp(), 0.5f);
        // The portrait qualifier makes the height the longer side.
        assertTrue(info.getScreenHeightPx() > info.getScreenWidthPx());
        assertSame(Orientation2.PORTRAIT, service.displayInfo());
        // Invoking the service as a function yields screen info equal to what screenInfo()
        // returned.
        assertEquals(info, service.invoke());
    }

    @Test
    public void appInfoServiceReadsThePackage() {
        AppInfo info = new AppInfoServiceImpl(app).getAppInfo();
        assertEquals("com.Free.Drama", info.getPackageName());
        // The application name must match the label the package manager reports for this
        // application.
        assertEquals(app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString(), info.getApplicationName());

        // The application is passed to the context provider before appPackageName() is checked,
        // and appPackageName() then returns the same package.
        AndroidContextProvider.getContext(app);
        assertEquals("com.Free.Drama", AppPackageNameKt.appPackageName());
    }

    @Test
    public void batteryServiceReadsTheStickyBroadcastAndPowerSave() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_SCALE, 100);
        // Because the broadcast is sticky, the service created afterwards can still read status
        // charging and scale 100.
        app.sendStickyBroadcast(battery);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);

        BatteryInfoServiceImpl service = new BatteryInfoServiceImpl(app);
        assertEquals(BatteryManager.BATTERY_STATUS_CHARGING, service.getBatteryStatus());
        assertEquals(100, service.getBatteryScale());
        assertTrue(service.isPowerSaveMode());
    }

    @Test
    public void adDataServiceReportsNoIdWithoutPlayServices() {
        // The Robolectric host supplies no advertising id, so the singleton Unavailable is
        // expected.
        assertSame(AdData.Unavailable.INSTANCE, new AdDataServiceImpl(app).getAdData());
    }
}
