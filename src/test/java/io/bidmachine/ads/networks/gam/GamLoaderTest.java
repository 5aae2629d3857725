/*
 * Checks GamLoader's load, reserve and fetch path for interstitial, rewarded and banner ads, and
 * what happens after. Each test builds a loader with one unit "/1/unit" for one format, calls
 * startLoad, and polls the main looper until loadedAds has an entry. It then binds the unit to a
 * NetworkAdUnit with takeUnitData and fetches the ad with getAd, passing that same NetworkAdUnit.
 * Shown ads put a view tagged "placeholder_ad" into the activity window, and clicking it drives
 * the rest of the show events. The "adstub.fail" system property makes loads fail and is cleared
 * after every test so that no test leaks it into the next.
 */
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
import io.bidmachine.SimpleContextProvider;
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

/** GamLoader loads interstitial, rewarded and banner ads through the v23 ads on the Google Mobile Ads stand-in, and they show; GamBannerAdapter hands a loaded banner to its callback. */
@RunWith(RobolectricTestRunner.class)
public class GamLoaderTest {

    @After
    public void clearFailures() {
        // Clears the property after each test, since system properties are global to the JVM and
        // would make later loads fail.
        System.clearProperty("adstub.fail");
    }

    /**
     * Builds a loader with one unit config for the given format; the unit's targeting carries
     * price "2.5".
     */
    private static GamLoader loader(AdsFormat format) {
        Map<String, String> targeting = new HashMap<>();
        targeting.put("price", "2.5");
        List<GamUnitData> units = new ArrayList<>(Collections.singletonList(
                GamUnitDataFactory.create("/1/unit", "1", "2.5", targeting)));
        Map<AdsFormat, GamTypeConfig> configs = new HashMap<>();
        configs.put(format, new GamTypeConfig(format, units, 1));
        return new GamLoader(RuntimeEnvironment.getApplication(), new VersionWrapperImpl(), "gam", configs, "bm", 60_000);
    }

    /**
     * Drains the main looper and sleeps 10 ms, up to 200 times, about two seconds in all; if the
     * condition never holds it returns without error and the asserts that follow catch it.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Logs both load and show events; a load failure logs its error code so the tests can check
     * which error came back.
     */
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
        // startLoad returns true when it begins loading for the format, and the ad arrives
        // asynchronously.
        assertTrue(loader.startLoad(format));
        idleUntil(() -> !loader.loadedAds.isEmpty());
        NetworkAdUnit adUnit = new NetworkAdUnit("u1");
        // The ad is fetched below with the same adUnit passed here, after takeUnitData has bound
        // the "/1/unit" data to it.
        assertNotNull(loader.takeUnitData(adUnit, "/1/unit"));
        GamFullscreenAd ad = (GamFullscreenAd) loader.getAd(adUnit);
        assertEquals(format, ad.getFormat());

        Activity activity = Robolectric.setupActivity(Activity.class);
        Events events = new Events();
        ad.show(activity, events);
        shadowOf(Looper.getMainLooper()).idle();
        // show puts a view tagged "placeholder_ad" into the activity's window, and the test finds
        // it by that tag.
        View placeholder = activity.getWindow().getDecorView().findViewWithTag("placeholder_ad");
        placeholder.performClick();
        // One click on the placeholder gives shown, completed and closed, in that order; no
        // "clicked" is logged for it.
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
    public void bannerLoadsAndReportsImpressionAndClick() throws Exception {
        GamLoader loader = loader(AdsFormat.Banner);
        assertTrue(loader.startLoad(AdsFormat.Banner));
        idleUntil(() -> !loader.loadedAds.isEmpty());
        NetworkAdUnit adUnit = new NetworkAdUnit("u1");
        assertNotNull(loader.takeUnitData(adUnit, "/1/unit"));
        GamBannerBase banner = (GamBannerBase) loader.getAd(adUnit);
        assertTrue(banner.isValid());

        Events events = new Events();
        banner.setShowListener(events);
        Activity activity = Robolectric.setupActivity(Activity.class);
        View adView = banner.getAdView();
        // Attaching the ad view to a window and draining the looper is what reports "shown".
        activity.setContentView(adView);
        shadowOf(Looper.getMainLooper()).idle();
        adView.performClick();
        assertEquals(List.of("shown", "clicked"), events.seen);

        // Destroying the banner drops its view, so getAdView returns null once the looper has run.
        banner.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, banner.getAdView());
    }

    /** The unified fullscreen callback hears the ad's events through GamAdListenerAdapter; GamLoaderParams reports a missing key to it. */
    @Test
    public void unifiedCallbackHearsTheAdThroughTheAdapter() throws Exception {
        List<String> seen = new ArrayList<>();
        unified.UnifiedFullscreenCallback callback = new unified.UnifiedFullscreenCallback() {
            @Override public void onAdLoaded() { seen.add("loaded"); }
            @Override public void onAdFinished() { seen.add("finished"); }
            @Override public void onAdClosed() { seen.add("closed"); }
            @Override public void onAdLoadFailed(BMError error) { seen.add("loadFailed " + error.getMessage()); }
            @Override public void onAdShowFailed(BMError error) { seen.add("showFailed"); }
            @Override public void onAdShown() { seen.add("shown"); }
            @Override public void onAdClicked() { seen.add("clicked"); }
            @Override public void onAdExpired() { seen.add("expired"); }
            @Override public void onBrokenCreativeEvent(Map<String, Object> data) { }
            @Override public void setVisibilitySource(io.bidmachine.core.VisibilitySource source) { }
        };
        unified.DefaultMediationParams params = new unified.DefaultMediationParams();
        params.put("ad_unit_id", "/1/unit");
        params.put("price", "2.5");
        // These params have no "score", so isCallbackValid returns false and sends a loadFailed
        // naming "score" to the callback; that message becomes seen[0].
        assertTrue(!new GamLoaderParams(params).isCallbackValid(callback));

        GamLoader loader = loader(AdsFormat.Interstitial);
        assertTrue(loader.startLoad(AdsFormat.Interstitial));
        idleUntil(() -> !loader.loadedAds.isEmpty());
        NetworkAdUnit adUnit = new NetworkAdUnit("u1");
        loader.takeUnitData(adUnit, "/1/unit");
        GamFullscreenAd ad = (GamFullscreenAd) loader.getAd(adUnit);
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The adapter turns the ad's completed event into the unified onAdFinished, so after
        // "shown" come "finished" and "closed".
        ad.show(activity, new GamAdListenerAdapter<GamFullscreenAd>(callback));
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewWithTag("placeholder_ad").performClick();
        assertEquals("shown", seen.get(1));
        assertEquals(List.of("finished", "closed"), seen.subList(2, 4));
        assertTrue(seen.get(0), seen.get(0).startsWith("loadFailed") && seen.get(0).contains("score"));
    }

    @Test
    public void failedLoadIsReportedAndNotCached() throws Exception {
        // With the property set to "gam", this loader's ad loads fail with error code 3.
        System.setProperty("adstub.fail", "gam");
        GamLoader loader = loader(AdsFormat.Interstitial);
        InternalGamAd ad = new VersionWrapperImpl().createAd(loader, AdsFormat.Interstitial,
                GamUnitDataFactory.create("/1/unit", "1", "1", new HashMap<>()));
        Events events = new Events();
        ad.load(RuntimeEnvironment.getApplication(), events);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loadFailed 3"), events.seen);
        // A failed load leaves the ad invalid, and showing it next reports a show failure.
        assertTrue(!ad.isValid());

        ((GamFullscreenAd) ad).show(Robolectric.setupActivity(Activity.class), events);
        // seen[1] holds the show failure, since seen[0] is already the load failure.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("showFailed", events.seen.get(1));
    }

    /** GamBannerAdapter takes the banner GamLoader reserved for the unit through the network and reports it loaded, shown and clicked; bad params or no banner fail the load. */
    @Test
    public void bannerAdapterLoadsShowsAndFails() throws Throwable {
        GamLoader loader = loader(AdsFormat.Banner);
        assertTrue(loader.startLoad(AdsFormat.Banner));
        idleUntil(() -> !loader.loadedAds.isEmpty());
        NetworkAdUnit adUnit = new NetworkAdUnit("u1");
        loader.takeUnitData(adUnit, "/1/unit");
        unified.DefaultMediationParams params = new unified.DefaultMediationParams();
        params.put("ad_unit_id", "/1/unit");
        // Unlike the callback test, this time "score" is given, so the params pass validation.
        params.put("score", "1");
        params.put("price", "2.5");

        List<String> seen = new ArrayList<>();
        View[] loaded = new View[1];
        unified.UnifiedBannerCallback callback = new unified.UnifiedBannerCallback() {
            @Override public void onAdLoaded(View view) { loaded[0] = view; seen.add("loaded"); }
            @Override public void onAdLoadFailed(BMError error) { seen.add("loadFailed " + error.getMessage()); }
            @Override public void onAdShowFailed(BMError error) { seen.add("showFailed"); }
            @Override public void onAdShown() { seen.add("shown"); }
            @Override public void onAdClicked() { seen.add("clicked"); }
            @Override public void onAdExpired() { seen.add("expired"); }
            @Override public void onBrokenCreativeEvent(Map<String, Object> data) { }
            @Override public void setVisibilitySource(io.bidmachine.core.VisibilitySource source) { seen.add("visibility " + source); }
        };
        Activity activity = Robolectric.setupActivity(Activity.class);
        GamNetwork network = new GamNetwork(loader, false);
        GamBannerAdapter adapter = new GamBannerAdapter(network);
        // The adapter first sets BidMachine as the visibility source, then reports "loaded" with
        // the view of the banner that the loader reserved for adUnit.
        adapter.load(new SimpleContextProvider(activity), callback, null, params, adUnit);
        // Attaching the loaded view and draining the looper makes "shown" fire, and the click
        // after that gives "clicked".
        activity.setContentView(loaded[0]);
        shadowOf(Looper.getMainLooper()).idle();
        loaded[0].performClick();
        assertEquals(List.of("visibility BidMachine", "loaded", "shown", "clicked"), seen);

        InternalGamAd banner = loader.getAd(adUnit);
        // onInvalidate destroys the banner the adapter took, which moves it to the Destroyed
        // state.
        adapter.onInvalidate();
        assertEquals(InternalGamAd.State.Destroyed, banner.getState());

        seen.clear();
        // With empty params the load fails on the missing ad_unit_id before any visibility source
        // is set.
        new GamBannerAdapter(network).load(new SimpleContextProvider(activity), callback, null, new unified.DefaultMediationParams(), adUnit);
        // u2 has no banner reserved for it, so after the visibility source is set the load fails
        // with the standard LoadFailed message.
        new GamBannerAdapter(network).load(new SimpleContextProvider(activity), callback, null, params, new NetworkAdUnit("u2"));
        assertEquals(List.of("loadFailed Missing parameter: ad_unit_id",
                "visibility BidMachine", "loadFailed " + BMError.LoadFailed.getMessage()), seen);
    }
}
