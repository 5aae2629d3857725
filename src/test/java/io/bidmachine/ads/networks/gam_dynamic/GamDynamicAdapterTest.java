/*
 * Runs the dynamic-floor GAM adapters under Robolectric. A GamDynamicNetwork built from one
 * waterfall unit creates and loads an ad, and then GamFullscreenAd or GamBannerAd takes that ad
 * and reports to a Recorder. Every version wrapper from GamVersionResolver is also loaded directly
 * and shown with the adapters' own callback classes as show listeners. Each step that posts work
 * is followed by idling the main looper, so queued callbacks have run before the assertions. Load
 * failures are forced through the adstub.fail system property, which the @After hook clears.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Pair;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.SimpleContextProvider;
import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.gam_dynamic.versions.VersionFullscreenAd;
import io.bidmachine.core.VisibilitySource;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.tracking.EventData;
import io.bidmachine.tracking.ExtraDataBuilder;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.version.VersionRange;
import unified.DefaultMediationParams;
import unified.UnifiedBannerCallback;
import unified.UnifiedFullscreenCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The dynamic-floor GAM adapters load through their network and report to the unified callbacks;
 * the resolver picks the version wrapper; each version's banner and fullscreen pieces load and show
 * on the Google Mobile Ads stand-in; the event tracker pings its configured URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class GamDynamicAdapterTest {

    /**
     * The single waterfall unit that every network and version ad here is built with. Its extras
     * carry price 2.5, which the banner test reads back through the adapter's getExtras.
     */
    private static final Waterfall.Configuration.AdUnit UNIT =
            new Waterfall.Configuration.AdUnit("/1/unit", "bm", Collections.singletonMap("price", "2.5"));
    /**
     * Runs each command inline on the calling thread and refuses delayed work by returning false,
     * so nothing here waits on timed tasks.
     */
    private static final TaskExecutor EXECUTOR = new TaskExecutor() {
        @Override public boolean schedule(Runnable command, long delayMs) { return false; }
        @Override public boolean execute(Runnable command) { command.run(); return true; }
    };
    /**
     * Ignores all four internal ad events; tests that use it observe results through load or show
     * listeners instead.
     */
    private static final InternalAdListener NO_LISTENER = new InternalAdListener() {
        @Override public void onAdLoaded(Swure internalAd) { }
        @Override public void onAdShown(Swure internalAd) { }
        @Override public void onAdClicked(Swure internalAd) { }
        @Override public void onAdCompleted(Swure internalAd, boolean completed) { }
    };

    /**
     * Without this reset, a failure list set by one test would make loads in tests that run after
     * it fail too.
     */
    @After
    public void clearFailures() {
        System.clearProperty("adstub.fail");
    }

    /** The network as the SDK core sets it up: GAM versions [21.0.0-24.0.0), the waterfall's unit. */
    private static GamDynamicNetwork network(Activity activity) {
        // The test that checks the version expects the range [21.0.0-24.0.0) to resolve to 23.0.0.
        GamDynamicNetwork network = new GamDynamicNetwork(new Rhomboid_2("bm"), EXECUTOR, "[21.0.0-24.0.0)", List.of(UNIT), NO_LISTENER);
        // In every test, init with the Activity comes before any createAd or loadAd on the
        // network.
        network.init(activity);
        return network;
    }

    /** Has the network create and load its ad of the format for the unit; returns what the load told. */
    private static List<String> load(GamDynamicNetwork network, NetworkAdUnit unit, AdsFormat format) {
        List<String> seen = new ArrayList<>();
        // createAd comes first, and loadAd then names the same unit, so the load acts on the ad
        // just created.
        network.createAd(unit, format);
        network.loadAd(unit, new AdLoadListener<Swure>() {
            @Override public void onAdLoaded(Swure internalAd) { seen.add("loaded " + internalAd.getAdsFormat()); }
            @Override public void onAdLoadFailed(BMError error) { seen.add("loadFailed " + error.getCode()); }
        });
        // Without idling, the posted load callbacks would not have run and seen would come back
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        return seen;
    }

    /**
     * Logs each unified callback as a short string in arrival order, so one assertEquals checks
     * the whole sequence. Because no test expects a visibility entry, any setVisibilitySource call
     * would break the exact-list checks; onBrokenCreativeEvent is not logged.
     */
    private static final class Recorder implements UnifiedFullscreenCallback, UnifiedBannerCallback {
        final List<String> seen = new ArrayList<>();

        @Override public void onAdLoaded() { seen.add("loaded"); }
        @Override public void onAdLoaded(View view) { seen.add("loaded view"); }
        @Override public void onAdFinished() { seen.add("finished"); }
        @Override public void onAdClosed() { seen.add("closed"); }
        @Override public void onAdLoadFailed(BMError error) { seen.add("loadFailed " + error.getCode()); }
        @Override public void onAdShowFailed(BMError error) { seen.add("showFailed"); }
        @Override public void onAdShown() { seen.add("shown"); }
        @Override public void onAdClicked() { seen.add("clicked"); }
        @Override public void onAdExpired() { seen.add("expired"); }
        @Override public void onBrokenCreativeEvent(Map<String, Object> data) { }
        @Override public void setVisibilitySource(VisibilitySource source) { seen.add("visibility " + source); }
    }

    @Test
    public void fullscreenLoadsThroughTheNetworkShowsAndFails() throws Throwable {
        Activity activity = Robolectric.setupActivity(Activity.class);
        GamDynamicNetwork network = network(activity);
        assertEquals("23.0.0", network.getVersion());
        NetworkAdUnit unit = new NetworkAdUnit("/1/unit");
        // The network loads and holds the interstitial first; the adapter below then asks for it
        // by the same unit.
        assertEquals(List.of("loaded Interstitial"), load(network, unit, AdsFormat.Interstitial));
        Recorder callback = new Recorder();
        GamFullscreenAd adapter = new GamFullscreenAd(network);
        adapter.load(new SimpleContextProvider(activity), callback, null, new DefaultMediationParams(), unit);
        // render shows the ad that load took from the network; the log gains shown, finished and
        // closed only after the idle and the tap below.
        adapter.render(new SimpleContextProvider(activity), callback, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the view tagged placeholder_ad comes before the assertion that expects closed
        // last.
        activity.getWindow().getDecorView().findViewWithTag("placeholder_ad").performClick();
        assertEquals(List.of("loaded", "shown", "finished", "closed"), callback.seen);

        // The ad was handed over once; a unit the waterfall does not hold gets no ad.
        Recorder again = new Recorder();
        new GamFullscreenAd(network).load(new SimpleContextProvider(activity), again, null, new DefaultMediationParams(), unit);
        assertEquals(List.of("loadFailed " + BMError.LoadFailed.getCode()), again.seen);
        assertEquals(List.of("loadFailed " + BMError.LoadFailed.getCode()), load(network, new NetworkAdUnit("u2"), AdsFormat.Interstitial));
    }

    @Test
    public void bannerLoadsThroughTheNetworkWithItsUnitsParams() throws Throwable {
        Activity activity = Robolectric.setupActivity(Activity.class);
        GamDynamicNetwork network = network(activity);
        NetworkAdUnit unit = new NetworkAdUnit("/1/unit");
        Recorder early = new Recorder();
        // The network has loaded nothing for the unit yet, so this early request gets LoadFailed,
        // which is checked at the end of the test.
        new GamBannerAd(network).load(new SimpleContextProvider(activity), early, null, new DefaultMediationParams(), unit);
        assertEquals(List.of("loaded Banner"), load(network, unit, AdsFormat.Banner));
        Recorder callback = new Recorder();
        GamBannerAd adapter = new GamBannerAd(network);
        adapter.load(new SimpleContextProvider(activity), callback, null, new DefaultMediationParams(), unit);
        // The ad view is attached and the looper idled before the click, and the expected log has
        // shown before clicked.
        activity.setContentView(adapter.internalBannerAd.getAdView());
        shadowOf(Looper.getMainLooper()).idle();
        adapter.internalBannerAd.getAdView().performClick();
        assertEquals(List.of("loaded view", "shown", "clicked"), callback.seen);
        // The unit's extras map reaches the adapter, so price reads 2.5, the value set in UNIT.
        assertEquals("2.5", adapter.getExtras().get("price"));
        assertEquals(List.of("loadFailed " + BMError.LoadFailed.getCode()), early.seen);
    }

    /** Records a version ad's load with the price read from the stand-in's ad. */
    private static final class Loads implements InternalLoadListener {
        final List<String> seen = new ArrayList<>();

        @Override public void onAdLoaded(Swure ad, EstimatedPriceResult info) {
            // Value and currency go into one string, so a single comparison checks both.
            seen.add("loaded " + info.getEstimatedPrice().getValue() + " " + info.getEstimatedPrice().getCurrency().getValue());
        }

        @Override public void onAdLoadFailed(Swure ad, BMError error) { seen.add("loadFailed " + error.getCode()); }
    }

    @Test
    public void versionBannersLoadOnTheStandInAndReportThroughTheAdapter() throws Throwable {
        // Runs the same checks once per version wrapper the resolver returns, with a fresh
        // Activity each pass so views from an earlier pass are not in the window.
        for (Pair<VersionRange, GamApi.VersionWrapper> version : GamVersionResolver.createVersionWrappers()) {
            Activity activity = Robolectric.setupActivity(Activity.class);
            // For the Banner format, createAd's result is used as an InternalBannerAd.
            InternalBannerAd banner = (InternalBannerAd) version.second.createAd(new Rhomboid_2("bm"), EXECUTOR, AdsFormat.Banner, UNIT, NO_LISTENER);
            Loads loads = new Loads();
            banner.loadAd(activity, loads);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("loaded 1000000.0 USD"), loads.seen);

            // The view's impression and click go to the show listener the network gives it: the adapter's.
            Recorder callback = new Recorder();
            // The adapter's BannerAdCallback wraps the Recorder, so the view's events arrive as
            // unified callbacks.
            banner.setShowListener(new GamBannerAd.BannerAdCallback(callback, new GamBannerAd(network(activity))));
            activity.setContentView(banner.getAdView());
            shadowOf(Looper.getMainLooper()).idle();
            banner.getAdView().performClick();
            assertEquals(List.of("shown", "clicked"), callback.seen);
            // After the load, the banner's stored price matches the one its load listener
            // reported.
            assertEquals(1000000.0, banner.getEstimatedPrice().getValue(), 0);

            banner.destroy();
            // After destroy, getAdView returns null.
            assertEquals(null, banner.getAdView());
        }

        // With gam listed, the v23_0_0 wrapper's banner load is expected to fail, reporting code
        // 3.
        System.setProperty("adstub.fail", "gam");
        Loads failed = new Loads();
        ((InternalBannerAd) new io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamVersionWrapper()
                .createAd(new Rhomboid_2("bm"), EXECUTOR, AdsFormat.Banner, UNIT, NO_LISTENER))
                .loadAd(Robolectric.setupActivity(Activity.class), failed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loadFailed 3"), failed.seen);
    }

    @Test
    public void versionInterstitialsAndRewardedShowThroughTheAdapter() throws Throwable {
        for (Pair<VersionRange, GamApi.VersionWrapper> version : GamVersionResolver.createVersionWrappers()) {
            // Each wrapper is checked with both fullscreen formats, each on its own Activity and
            // listeners.
            for (AdsFormat format : List.of(AdsFormat.Interstitial, AdsFormat.Rewarded)) {
                List<String> internal = new ArrayList<>();
                InternalAdListener internalListener = new InternalAdListener() {
                    @Override public void onAdLoaded(Swure internalAd) { internal.add("loaded"); }
                    @Override public void onAdShown(Swure internalAd) { }
                    @Override public void onAdClicked(Swure internalAd) { }
                    // Logs the completed flag so the check can tell a rewarded completion apart.
                    @Override public void onAdCompleted(Swure internalAd, boolean completed) { internal.add("completed " + completed); }
                };
                Activity activity = Robolectric.setupActivity(Activity.class);
                VersionFullscreenAd ad = (VersionFullscreenAd) version.second.createAd(new Rhomboid_2("bm"), EXECUTOR, format, UNIT, internalListener);
                Loads loads = new Loads();
                ad.loadAd(activity, loads);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(List.of("loaded 1000000.0 USD"), loads.seen);

                // Shown to the show listener the adapter renders it with.
                Recorder callback = new Recorder();
                // The adapter's AdCallback wraps the Recorder and receives shown, finished and
                // closed; closed is expected only after the tap below.
                ad.show(activity, new GamFullscreenAd.AdCallback(callback, new GamFullscreenAd(network(activity))));
                shadowOf(Looper.getMainLooper()).idle();
                activity.getWindow().getDecorView().findViewWithTag("placeholder_ad").performClick();
                assertEquals(List.of("shown", "finished", "closed"), callback.seen);
                // Only the rewarded format reports onAdCompleted(true) to the internal listener;
                // an interstitial reports just its load.
                assertEquals(format == AdsFormat.Rewarded ? List.of("loaded", "completed true") : List.of("loaded"), internal);
            }
        }
    }

    @Test
    public void eventTrackerPingsTheConfiguredUrls() throws Exception {
        // Port 0 lets the system choose a free local port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler runs on the server's own thread, so the list it appends to is synchronized.
        List<String> hits = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch hit = new CountDownLatch(1);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().toString());
            // Status 204 with length -1 sends a response with no body before the exchange is
            // closed.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            // The latch is released only after recording the hit, so a passing await means hits
            // already holds the path.
            hit.countDown();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/event/show";
            TrackEventCallback tracker = new EventTracker(new AdExtension.EventConfiguration(List.of(url)));
            // Tracks a Show event for a banner with a unit string in its extra data; the last
            // argument is null.
            tracker.track(TrackEventType.Show, AdsFormat.Banner, new EventData(new ExtraDataBuilder().putString("unit", "/1/unit").build()), null);
            // Waits at most five seconds for the ping; if it times out, await returns false and
            // the assertion fails.
            assertTrue(hit.await(5, TimeUnit.SECONDS));
            // The recorded request URI is exactly the configured path, so the ping added no query
            // string.
            assertEquals(List.of("/event/show"), hits);
        } finally {
            // Stopping with zero delay frees the port at once, and the finally block does it even
            // when an assertion fails.
            server.stop(0);
        }
    }
}
