package io.bidmachine.ads.networks.gam_dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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

    private static final Waterfall.Configuration.AdUnit UNIT =
            new Waterfall.Configuration.AdUnit("/1/unit", "bm", Collections.singletonMap("price", "2.5"));
    private static final TaskExecutor EXECUTOR = new TaskExecutor() {
        @Override public boolean schedule(Runnable command, long delayMs) { return false; }
        @Override public boolean execute(Runnable command) { command.run(); return true; }
    };
    private static final InternalAdListener NO_LISTENER = new InternalAdListener() {
        @Override public void onAdLoaded(Swure internalAd) { }
        @Override public void onAdShown(Swure internalAd) { }
        @Override public void onAdClicked(Swure internalAd) { }
        @Override public void onAdCompleted(Swure internalAd, boolean completed) { }
    };

    @After
    public void clearFailures() {
        System.clearProperty("adstub.fail");
    }

    /** Stands in for the SDK core's GAM network: answers each load with the ad it holds, or no fill. */
    private static final class Host implements GamNetwork {
        AbstractInterstitialAd interstitial;
        InternalBannerAd banner;

        @Override public boolean isSupported(AdsFormat adsFormat, boolean dynamicFloors) { return true; }
        @Override public String getVersion() { return "23.0.0"; }
        @Override public boolean isInitialized() { return true; }
        @Override public void init(Context context) { }
        @Override public void preload(AdsFormat adsFormat) { }
        @Override public void cache() { }
        @Override public Swure createAd(NetworkAdUnit networkAdUnit, AdsFormat adsFormat) { return null; }
        @Override public void loadAd(NetworkAdUnit networkAdUnit, AdLoadListener<Swure> listener) { }
        @Override public void destroy(NetworkAdUnit networkAdUnit) { }

        @Override
        public void loadFullscreen(NetworkAdUnit networkAdUnit, Untactfully_2 listener) {
            if (interstitial == null) listener.onAdLoadFailed(BMError.LoadFailed);
            else listener.onAdLoaded(interstitial);
        }

        @Override
        public void loadBanner(NetworkAdUnit networkAdUnit, BannerAdLoadListener listener) {
            banner.setShowListener(listener);
            listener.onAdLoaded(banner);
        }
    }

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
    public void fullscreenLoadsShowsAndFails() throws Throwable {
        Host host = new Host();
        host.interstitial = new AbstractInterstitialAd(new Rhomboid_2("bm"), EXECUTOR, AdsFormat.Interstitial, UNIT, NO_LISTENER) {
            @Override
            protected void onShow(Activity activity, ShowListener showListener) {
                showListener.onAdShown();
                showListener.onAdClicked();
                ((Jackbird_2) showListener).Achakzai();
                showListener.onAdClosed();
            }
        };
        Activity activity = Robolectric.setupActivity(Activity.class);
        Recorder callback = new Recorder();
        GamFullscreenAd adapter = new GamFullscreenAd(host);
        adapter.load(new SimpleContextProvider(activity), callback, null, new DefaultMediationParams(), new NetworkAdUnit("u1"));
        adapter.render(new SimpleContextProvider(activity), callback, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "shown", "clicked", "finished", "closed"), callback.seen);

        host.interstitial = null;
        Recorder failed = new Recorder();
        new GamFullscreenAd(host).load(new SimpleContextProvider(activity), failed, null, new DefaultMediationParams(), new NetworkAdUnit("u2"));
        assertEquals(List.of("loadFailed " + BMError.LoadFailed.getCode()), failed.seen);
    }

    @Test
    public void bannerLoadsItsViewAndTheResolverFindsTheVersion() throws Throwable {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = new View(activity);
        Host host = new Host();
        host.banner = new InternalBannerAd(new Rhomboid_2("bm"), EXECUTOR, UNIT, NO_LISTENER, new InternalBannerAd.Params(true)) {
            @Override public View getAdView() { return view; }
            @Override public void loadAd(Context context, InternalLoadListener loadListener) { }
        };
        Recorder callback = new Recorder();
        GamBannerAd adapter = new GamBannerAd(host);
        adapter.load(new SimpleContextProvider(activity), callback, null, new DefaultMediationParams(), new NetworkAdUnit("u1"));
        assertEquals(List.of("visibility BidMachine", "loaded view"), callback.seen);
        assertEquals("2.5", adapter.getExtras().get("price"));

        assertEquals(io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.GamVersionWrapper.class,
                GamVersionResolver.findVersionWrapper("[21.0.0-24.0.0)").getClass());
    }

    /** Records a version ad's load with the price read from the stand-in's ad. */
    private static final class Loads implements InternalLoadListener {
        final List<String> seen = new ArrayList<>();

        @Override public void onAdLoaded(Swure ad, EstimatedPriceResult info) {
            seen.add("loaded " + info.getEstimatedPrice().getValue() + " " + info.getEstimatedPrice().getCurrency().getValue());
        }

        @Override public void onAdLoadFailed(Swure ad, BMError error) { seen.add("loadFailed " + error.getCode()); }
    }

    @Test
    public void versionBannersLoadOnTheStandInAndReportThroughTheAdapter() throws Throwable {
        for (Pair<VersionRange, GamApi.VersionWrapper> version : GamVersionResolver.createVersionWrappers()) {
            Activity activity = Robolectric.setupActivity(Activity.class);
            InternalBannerAd banner = (InternalBannerAd) version.second.createAd(new Rhomboid_2("bm"), EXECUTOR, AdsFormat.Banner, UNIT, NO_LISTENER);
            Loads loads = new Loads();
            banner.loadAd(activity, loads);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("loaded 1000000.0 USD"), loads.seen);

            Host host = new Host();
            host.banner = banner;
            Recorder callback = new Recorder();
            new GamBannerAd(host).load(new SimpleContextProvider(activity), callback, null, new DefaultMediationParams(), new NetworkAdUnit("u1"));
            activity.setContentView(banner.getAdView());
            shadowOf(Looper.getMainLooper()).idle();
            banner.getAdView().performClick();
            assertEquals(List.of("loaded view", "shown", "clicked"), callback.seen);
            assertEquals(1000000.0, banner.getEstimatedPrice().getValue(), 0);

            banner.destroy();
            assertEquals(null, banner.getAdView());
        }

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
            for (AdsFormat format : List.of(AdsFormat.Interstitial, AdsFormat.Rewarded)) {
                List<String> internal = new ArrayList<>();
                InternalAdListener internalListener = new InternalAdListener() {
                    @Override public void onAdLoaded(Swure internalAd) { internal.add("loaded"); }
                    @Override public void onAdShown(Swure internalAd) { }
                    @Override public void onAdClicked(Swure internalAd) { }
                    @Override public void onAdCompleted(Swure internalAd, boolean completed) { internal.add("completed " + completed); }
                };
                Activity activity = Robolectric.setupActivity(Activity.class);
                VersionFullscreenAd ad = (VersionFullscreenAd) version.second.createAd(new Rhomboid_2("bm"), EXECUTOR, format, UNIT, internalListener);
                Loads loads = new Loads();
                ad.loadAd(activity, loads);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(List.of("loaded 1000000.0 USD"), loads.seen);

                Host host = new Host();
                host.interstitial = ad;
                Recorder callback = new Recorder();
                GamFullscreenAd adapter = new GamFullscreenAd(host);
                adapter.load(new SimpleContextProvider(activity), callback, null, new DefaultMediationParams(), new NetworkAdUnit("u1"));
                adapter.render(new SimpleContextProvider(activity), callback, null);
                shadowOf(Looper.getMainLooper()).idle();
                activity.getWindow().getDecorView().findViewWithTag("placeholder_ad").performClick();
                assertEquals(List.of("loaded", "shown", "finished", "closed"), callback.seen);
                assertEquals(format == AdsFormat.Rewarded ? List.of("loaded", "completed true") : List.of("loaded"), internal);
            }
        }
    }

    @Test
    public void eventTrackerPingsTheConfiguredUrls() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> hits = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch hit = new CountDownLatch(1);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            hit.countDown();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/event/show";
            TrackEventCallback tracker = new EventTracker(new AdExtension.EventConfiguration(List.of(url)));
            tracker.track(TrackEventType.Show, AdsFormat.Banner, new EventData(new ExtraDataBuilder().putString("unit", "/1/unit").build()), null);
            assertTrue(hit.await(5, TimeUnit.SECONDS));
            assertEquals(List.of("/event/show"), hits);
        } finally {
            server.stop(0);
        }
    }
}
