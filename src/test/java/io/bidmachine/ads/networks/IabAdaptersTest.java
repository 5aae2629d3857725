/*
 * Drives BidMachine's MRAID banner, VAST fullscreen and NAST native adapters through their unified
 * load, render and show calls, and checks the order of events each one reports. The adapters are
 * package-private, so they are built by reflection and handed a shared Recorder, which implements
 * all three callback interfaces and logs event names in order. Each test ends with a bad-input
 * load that must report only "load failed". A last test drives the exo video player on a small
 * temp file and collects its listener callbacks through a dynamic proxy.
 */
package io.bidmachine.ads.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.SimpleContextProvider;
import io.bidmachine.core.VisibilitySource;
import io.bidmachine.iab.vast.VideoType;
import io.bidmachine.iab.vast.activity.VastActivity;
import io.bidmachine.nativead.NativeAdData;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayerListener;
import io.bidmachine.rendering.internal.adform.video.player.exo.ExoVideoPlayer;
import io.bidmachine.utils.BMError;
import unified.BannerAdapter;
import unified.DefaultMediationParams;
import unified.NativeAdapter;
import unified.UnifiedBannerCallback;
import unified.UnifiedFullscreenAdapter;
import unified.UnifiedFullscreenCallback;
import unified.UnifiedNativeCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** BidMachine's own MRAID, VAST and NAST adapters load creatives given to them and report to the unified callbacks; the exo player plays a video through. */
@RunWith(RobolectricTestRunner.class)
public class IabAdaptersTest {

    /**
     * A minimal inline VAST ad: one 5-second linear creative with one mp4 media file and a
     * click-through, all on loopback URLs.
     */
    private static final String VAST = "<VAST version=\"3.0\"><Ad id=\"1\"><InLine><Creatives><Creative><Linear>"
            + "<Duration>00:00:05</Duration><MediaFiles><MediaFile type=\"video/mp4\" width=\"640\" height=\"360\">"
            + "http://127.0.0.1:9/video.mp4</MediaFile></MediaFiles><VideoClicks><ClickThrough>http://127.0.0.1:9/click"
            + "</ClickThrough></VideoClicks></Linear></Creative></Creatives></InLine></Ad></VAST>";

    /**
     * Logs every callback as a short name so the tests can compare whole event sequences; every
     * onAdLoaded overload logs the same "loaded".
     */
    private static final class Recorder implements UnifiedBannerCallback, UnifiedFullscreenCallback, UnifiedNativeCallback {
        /**
         * Events in the order they arrived, which the tests compare with list equality.
         */
        final List<String> seen = new ArrayList<>();
        View view;
        NativeAdData nativeAd;
        BMError error;

        @Override public void onAdLoaded(View view) { this.view = view; seen.add("loaded"); }
        @Override public void onAdLoaded() { seen.add("loaded"); }
        @Override public void onAdLoaded(NativeAdData ad) { nativeAd = ad; seen.add("loaded"); }
        @Override public void onAdFinished() { seen.add("finished"); }
        @Override public void onAdClosed() { seen.add("closed"); }
        @Override public void onAdLoadFailed(BMError error) { this.error = error; seen.add("load failed"); }
        @Override public void onAdShowFailed(BMError error) { this.error = error; seen.add("show failed"); }
        @Override public void onAdShown() { seen.add("shown"); }
        @Override public void onAdClicked() { seen.add("clicked"); }
        @Override public void onAdExpired() { seen.add("expired"); }
        @Override public void onBrokenCreativeEvent(Map<String, Object> data) { }
        @Override public void setVisibilitySource(VisibilitySource source) { }
    }

    /** The adapters are package-private, made by the SDK core's network configuration. */
    @SuppressWarnings("unchecked")
    private static <T> T adapter(String className, Object... args) throws Exception {
        // Takes the first declared constructor, so args must match that constructor's parameters
        // in number and type.
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return (T) constructor.newInstance(args);
    }

    /**
     * Reads the arguments as key, value pairs, so their count must be even or keyValues[i + 1]
     * runs past the end.
     */
    private static DefaultMediationParams params(String... keyValues) {
        DefaultMediationParams params = new DefaultMediationParams();
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        return params;
    }

    /**
     * Runs everything queued on the main looper so that posted load and show work finishes before
     * the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mraidBannerLoadsTheHtmlAndShows() throws Throwable {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BannerAdapter mraid = adapter("io.bidmachine.ads.networks.mraid.MraidAdUnit");
        Recorder callback = new Recorder();
        // The HTML markup goes in under creative_adm; the link inside it points to a loopback
        // address.
        mraid.load(new SimpleContextProvider(activity), callback, null,
                params("creative_adm", "<html><body><a href=\"http://127.0.0.1:9/go\">Ad</a></body></html>"), new NetworkAdUnit("m1"));
        // The load finishes only after the main looper runs, so "loaded" appears only once idle
        // has drained it.
        idle();
        assertEquals(Arrays.asList("loaded"), callback.seen);
        assertNotNull(callback.view);
        // Render comes first and then show; only show adds "shown" to the sequence.
        mraid.onRender(null);
        mraid.onShow();
        assertEquals(Arrays.asList("loaded", "shown"), callback.seen);
        mraid.onInvalidate();

        // With no creative_adm the load fails at once, with no looper idle needed.
        Recorder empty = new Recorder();
        ((BannerAdapter) adapter("io.bidmachine.ads.networks.mraid.MraidAdUnit"))
                .load(new SimpleContextProvider(activity), empty, null, params(), new NetworkAdUnit("m2"));
        assertEquals(Arrays.asList("load failed"), empty.seen);
    }

    @Test
    public void vastLoadsTheXmlAndPlaysInItsActivity() throws Throwable {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The video type goes to the constructor as its single argument.
        UnifiedFullscreenAdapter vast = adapter("io.bidmachine.ads.networks.vast.VastAdapter", VideoType.Rewarded);
        Recorder callback = new Recorder();
        // With auto_close set, the player closes itself when the video ends, which the idle below
        // relies on.
        vast.load(new SimpleContextProvider(activity), callback, null,
                params("creative_adm", VAST, "auto_close", "true"), new NetworkAdUnit("v1"));
        // The VAST load reports "loaded" at once, with no looper idle.
        assertEquals(Arrays.asList("loaded"), callback.seen);

        // Render does not show anything inline; it starts VastActivity through an intent.
        vast.render(new SimpleContextProvider(activity), callback, null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VastActivity.class.getName(), started.getComponent().getClassName());
        // Builds the started activity from that same intent; setup takes it to resumed, which is
        // when "shown" fires.
        ActivityController<VastActivity> controller = Robolectric.buildActivity(VastActivity.class, started).setup();
        assertEquals(Arrays.asList("loaded", "shown"), callback.seen);
        // Moves the clock on by the VAST's 5-second duration so playback ends and auto_close
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(controller.get().isFinishing());
        // Taking the activity down the rest of its lifecycle is what adds "finished" and then
        // "closed".
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("loaded", "shown", "finished", "closed"), callback.seen);
        vast.onInvalidate();

        // A VAST root with no Ad element inside it cannot be used.
        Recorder broken = new Recorder();
        ((UnifiedFullscreenAdapter) adapter("io.bidmachine.ads.networks.vast.VastAdapter", VideoType.NonRewarded))
                .load(new SimpleContextProvider(activity), broken, null, params("creative_adm", "<VAST version=\"3.0\"/>"), new NetworkAdUnit("v2"));
        assertEquals(Arrays.asList("load failed"), broken.seen);
        // The error's base kind is LoadFailed.
        assertEquals(io.bidmachine.utils.AdError.LoadFailed, broken.error.getBase());
    }

    @Test
    public void nastBuildsTheNativeAdFromItsParams() throws Throwable {
        Activity activity = Robolectric.setupActivity(Activity.class);
        NativeAdapter nast = adapter("io.bidmachine.ads.networks.nast.NastNativeAdapter");
        Recorder callback = new Recorder();
        // The text fields and the icon URL are passed through as given, and "4.5" is parsed into
        // the float rating.
        nast.load(new SimpleContextProvider(activity), callback, null, params("title", "Title", "description", "Text",
                "cta", "Install", "icon_url", "http://127.0.0.1:9/icon.png", "video_adm", VAST, "rating", "4.5"), new NetworkAdUnit("n1"));
        assertEquals(Arrays.asList("loaded"), callback.seen);
        NativeAdData ad = callback.nativeAd;
        assertEquals("Title", ad.getTitle());
        assertEquals("Install", ad.getCallToAction());
        assertEquals(4.5f, ad.getRating(), 0f);
        assertEquals("http://127.0.0.1:9/icon.png", ad.getIcon().getRemoteUrl());
        // The VAST under video_adm is what makes the ad report a video.
        assertTrue(ad.hasVideo());
        assertTrue(ad.isValid());

        // A title alone is not enough for a native ad, so this load fails.
        Recorder missing = new Recorder();
        ((NativeAdapter) adapter("io.bidmachine.ads.networks.nast.NastNativeAdapter"))
                .load(new SimpleContextProvider(activity), missing, null, params("title", "Title"), new NetworkAdUnit("n2"));
        assertEquals(Arrays.asList("load failed"), missing.seen);
    }

    @Test
    public void exoPlayerLoadsPlaysAndCompletes() throws Throwable {
        // A four-byte temp file gives the player a real local Uri to load.
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        List<String> events = new ArrayList<>();
        ExoVideoPlayer player = new ExoVideoPlayer(Robolectric.setupActivity(Activity.class));
        // A proxy stands in for every listener method, so new callbacks need no code here.
        player.setListener((VideoPlayerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VideoPlayerListener.class}, (proxy, method, args) -> {
                    // Each callback name is kept only once, in the order it was first seen;
                    // onPositionChanged is skipped since it fires over and over.
                    if (!method.getName().equals("onPositionChanged") && !events.contains(method.getName())) events.add(method.getName());
                    return null;
                }));
        player.load(Uri.fromFile(video));
        player.play();
        // The start callbacks arrive only after the main looper has run.
        idle();
        assertTrue(events.toString(), events.containsAll(Arrays.asList("onStarted", "onPlaying")));
        assertTrue(player.isPlayingSafe());
        // Moving the clock on 11 seconds takes playback past its 10-second duration, so all
        // quartile and finish callbacks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(events.toString(), events.containsAll(Arrays.asList("onStart", "onFirstQuartile", "onMidpoint", "onThirdQuartile", "onFinishedOrError")));
        assertEquals(10_000L, player.getDuration());
        // After playback finishes the player no longer reports that it is playing.
        assertTrue(!player.isPlayingSafe());
        player.release();
    }
}
