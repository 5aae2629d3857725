/*
 * Runs IpRegionHelper's region check through the real request stack, once against a local Backend
 * and once against a host nothing answers on. It checks where the country lands: countryCode, the
 * country SystemUtils saves, RegionInfo.country and the default Locale. A third test checks money
 * conversion by country. The country fields and the retry switch are static, so setUp clears them
 * and turns retry back on. tearDown restores the host property, rebuilds ApiConfig from it and
 * restores the locale.
 */
package com.Free.Drama.common.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.Free.Drama.ba.record.base.SystemUtils;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.giutil.ApiConfig;

import backend.Backend;
import backend.LocalBackend;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The region check against the backend stand-in's confme service, and money by country. */
@RunWith(RobolectricTestRunner.class)
public class IpRegionHelperTest {
    /**
     * These are read when the instance is built, before any test changes them, so tearDown can
     * restore the host property and the default locale.
     */
    private final String host = System.getProperty("freedrama.host");
    private final Locale locale = Locale.getDefault();
    private Backend backend;
    private Activity activity;

    @Before
    public void setUp() {
        IpRegionHelper.countryCode = "";
        RegionInfo.country = "";
        // The failure test ends with retry switched off, so a later test would otherwise start
        // without its retry.
        IpRegionHelper.setRetryEnabled(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
        System.setProperty("freedrama.host", host);
        ApiConfig.init();
        Locale.setDefault(locale);
    }

    @Test
    public void theRegionComesFromTheConfmeService() throws Exception {
        backend = Backend.start();
        System.setProperty("freedrama.host", backend.url());
        // ApiConfig.init rereads freedrama.host, so it must follow setProperty for the requests to
        // reach the backend.
        ApiConfig.init();
        CountDownLatch done = new CountDownLatch(1);
        // Both flags start true, so the asserts below pass only if onResult actually wrote false
        // into them.
        boolean[] result = {true, true};
        IpRegionHelper.start(System.currentTimeMillis(), activity, false, new IpRegionHelper.IpResultListener() {
            @Override
            public void onResult(boolean forbidPai, boolean isUmp) {
                result[0] = forbidPai;
                result[1] = isUmp;
                done.countDown();
            }

            @Override
            public void onError(ApiException e) {
            }
        });
        // confme answers on the main thread, as on a device
        LocalBackend.await(() -> done.getCount() == 0);
        assertFalse(result[0]);
        assertFalse(result[1]);
        // The stand-in answers the region of the request's cy, "US" when none is sent.
        assertEquals("US", IpRegionHelper.countryCode);
        assertEquals("US", SystemUtils.getSavedCountry());
        assertEquals("the region that requests and region dialogs read", "US", RegionInfo.country);
        assertEquals(new Locale("en", "US"), Locale.getDefault());
    }

    @Test
    public void aFailedRequestFallsBackToIndonesiaAndRetriesOnce() throws Exception {
        // freedrama.host is the closed port 9 here.
        AtomicBoolean called = new AtomicBoolean();
        IpRegionHelper.start(System.currentTimeMillis(), activity, false, new IpRegionHelper.IpResultListener() {
            @Override
            public void onResult(boolean forbidPai, boolean isUmp) {
            }

            @Override
            public void onError(ApiException e) {
                called.set(true);
            }
        });
        // This polls for up to 10 seconds, idling the main looper every 50 ms, so the callbacks
        // posted by the failed request and its retry get to run.
        long end = System.currentTimeMillis() + 10000;
        while (!"ID".equals(SystemUtils.getSavedCountry()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // About half a second more after the fallback is saved gives the single retry time to fail
        // and reach onError.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // No stored or earlier country: the fallback is Indonesia; the one retry fails alike and
        // the listener hears the failure.
        assertEquals("ID", IpRegionHelper.countryCode);
        assertEquals("ID", SystemUtils.getSavedCountry());
        assertFalse(IpRegionHelper.isRetryEnabled());
        assertTrue(called.get());
    }

    @Test
    public void moneyIsDividedByAHundredOutsideIndonesia() {
        // Outside ID the amount is divided by 100: convertMoney(250) gives 2.5, and 695 formats as
        // 6.95, with a dollar sign from formatConverted.
        IpRegionHelper.countryCode = "US";
        assertEquals(2.5, IpRegionHelper.convertMoney(250), 0);
        assertEquals("$6.95", FormatUtils.formatConverted(695));
        assertEquals("6.95", FormatUtils.formatMoney(695));
        // In ID there is no division, so 250 stays 250. formatMoney(15000.6) rounds to 15001 and,
        // by the expected text, groups thousands with a dot, giving "15.001" once trimmed.
        IpRegionHelper.countryCode = "ID";
        assertEquals(250, IpRegionHelper.convertMoney(250), 0);
        assertEquals("15.001", FormatUtils.formatMoney(15000.6).trim());
    }
}
