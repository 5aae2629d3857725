package io.bidmachine.ads.networks.gam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam.versions.v23_0_0.VersionWrapperImpl;
import io.bidmachine.utils.BMError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** GamLoader loads interstitial and rewarded ads through the v23 ads on the Google Mobile Ads stand-in, and they show. */
@RunWith(RobolectricTestRunner.class)
public class GamLoaderTest {

    @After
    public void clearFailures() {
        System.clearProperty("adstub.fail");
    }

    private static GamLoader loader(AdsFormat format) {
        Map<String, String> targeting = new HashMap<>();
        targeting.put("price", "2.5");
        List<GamUnitData> units = new ArrayList<>(Collections.singletonList(
                GamUnitDataFactory.create("/1/unit", "1", "2.5", targeting)));
        Map<AdsFormat, GamTypeConfig> configs = new HashMap<>();
        configs.put(format, new GamTypeConfig(format, units, 1));
        return new GamLoader(RuntimeEnvironment.getApplication(), new VersionWrapperImpl(), "gam", configs, "bm", 60_000);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static final class Events implements FullscreenAdEventListener, InternalAdLoadListener {
        final List<String> seen = new ArrayList<>();

        @Override public void onAdShown() { seen.add("shown"); }
        @Override public void onAdClicked() { seen.add("clicked"); }
        @Override public void onAdExpired() { seen.add("expired"); }
        @Override public void onAdShowFailed(BMError error) { seen.add("showFailed"); }
        @Override public void onAdCompleted() { seen.add("completed"); }
        @Override public void onAdClosed() { seen.add("closed"); }
        @Override public void onAdLoaded(InternalGamAd ad) { seen.add("loaded"); }
        @Override public void onAdLoadFailed(InternalGamAd ad, BMError error) { seen.add("loadFailed " + error.getCode()); }
    }

    private void loadsAndShows(AdsFormat format) throws Exception {
        GamLoader loader = loader(format);
        assertTrue(loader.startLoad(format));
        idleUntil(() -> !loader.loadedAds.isEmpty());
        NetworkAdUnit adUnit = new NetworkAdUnit("u1");
        assertNotNull(loader.takeUnitData(adUnit, "/1/unit"));
        GamFullscreenAd ad = (GamFullscreenAd) loader.getAd(adUnit);
        assertEquals(format, ad.getFormat());

        Activity activity = Robolectric.setupActivity(Activity.class);
        Events events = new Events();
        ad.show(activity, events);
        shadowOf(Looper.getMainLooper()).idle();
        View placeholder = activity.getWindow().getDecorView().findViewWithTag("placeholder_ad");
        placeholder.performClick();
        assertEquals(List.of("shown", "completed", "closed"), events.seen);
    }

    @Test
    public void interstitialLoadsAndShows() throws Exception {
        loadsAndShows(AdsFormat.Interstitial);
    }

    @Test
    public void rewardedLoadsAndShows() throws Exception {
        loadsAndShows(AdsFormat.Rewarded);
    }

    @Test
    public void failedLoadIsReportedAndNotCached() throws Exception {
        System.setProperty("adstub.fail", "gam");
        GamLoader loader = loader(AdsFormat.Interstitial);
        InternalGamAd ad = new VersionWrapperImpl().createAd(loader, AdsFormat.Interstitial,
                GamUnitDataFactory.create("/1/unit", "1", "1", new HashMap<>()));
        Events events = new Events();
        ad.load(RuntimeEnvironment.getApplication(), events);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loadFailed 3"), events.seen);
        assertTrue(!ad.isValid());

        ((GamFullscreenAd) ad).show(Robolectric.setupActivity(Activity.class), events);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("showFailed", events.seen.get(1));
    }
}
