/*
 * Exercises several BidMachine core pieces against Robolectric's application context: ad and init
 * requests, privacy, targeting, app and device info, tracking, analytics and conversions. Ad and
 * init requests go to throwaway local HTTP servers built by serve(), and latches wait for their
 * asynchronous callbacks. The other tests call fill, conversion and lookup methods directly and
 * assert on the protobuf builders or values they produce. Servers and the freedrama.host property
 * are restored in finally blocks, so a failing assertion does not leak them into later tests.
 */
package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.explorestack.protobuf.adcom.Ad;
import com.explorestack.protobuf.adcom.ConnectionType;
import com.explorestack.protobuf.adcom.LocationType;
import com.explorestack.protobuf.adcom.Placement;
import com.explorestack.protobuf.openrtb.Response;
import com.google.protobuf.Any;
import com.google.protobuf.BoolValue;
import com.google.protobuf.StringValue;
import com.google.protobuf.Struct;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.Value;
import com.sun.net.httpserver.HttpServer;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.BidMachineAnalytics;
import io.bidmachine.iab.CacheControl;
import io.bidmachine.models.DataRestrictions;
import io.bidmachine.nativead.NativeAdRequestParameters;
import io.bidmachine.nativead.tasks.VideoCacheTask;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.RegsCcpaExtension;
import io.bidmachine.protobuf.sdk.App;
import io.bidmachine.protobuf.sdk.Configuration;
import io.bidmachine.protobuf.sdk.Monitor;
import io.bidmachine.protobuf.sdk.Reader;
import io.bidmachine.protobuf.sdk.User;
import io.bidmachine.rendering.internal.RenderingInitializer;
import io.bidmachine.rendering.utils.ContextUtils;
import io.bidmachine.tracking.EventTracker;
import io.bidmachine.tracking.TrackingBase;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.Conversions;
import io.bidmachine.utils.DeviceUtils;
import io.bidmachine.utils.Iab;
import io.bidmachine.utils.ProtoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The BidMachine core fragments' jobs: ad and init requests, privacy and targeting, app and device info, tracking, analytics, conversions. */
@RunWith(RobolectricTestRunner.class)
public class BidMachineCoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A local server answering every POST with the given status and body. */
    private static HttpServer serve(int status, byte[] body) throws Exception {
        // Port 0 picks a free port. The handler reads the whole request body before answering, so
        // the client finishes sending.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // For HttpServer a length of 0 would mean a chunked body, so an empty body is sent as
            // -1 (no body) and anything else with its exact length.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String url(HttpServer server) {
        // Every path is routed to the "/" context, so the /auction path reaches the same handler.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/auction";
    }

    @Test
    public void adResponseLoaderTurnsTheAuctionAnswerIntoAnAdResponseOrReportsTheError() throws Exception {
        HttpServer ok = serve(200, "bid-7".getBytes());
        HttpServer failing = serve(500, new byte[0]);
        try {
            NetworkAdUnitManager manager = new NetworkAdUnitManager();
            AtomicReference<Object> result = new AtomicReference<>();
            // Counted down by whichever callback fires first.
            CountDownLatch done = new CountDownLatch(1);
            AdResponseLoader.Listener listener = new AdResponseLoader.Listener() {
                @Override
                public void onSuccess(Unwieldsome_2 adResponse) {
                    result.set(adResponse);
                    done.countDown();
                }

                @Override
                public void onError(BMError error) {
                    result.set(error);
                    done.countDown();
                }

                @Override
                public void onCancel() {
                }
            };
            AdResponseLoader loader = new AdResponseLoader();
            // The decoder ignores the HTTP response type and builds a Response with two bids. The
            // server body "bid-7" becomes the id of the bid priced 2.0, next to "low" at 0.5, and
            // the assertion below shows the 2.0 bid is the one the ad response carries.
            loader.load(new AdRequestParameters(), manager,
                    new ApiRequest.Builder<String, Response>().setUrl(url(ok)).setDecoder(body -> new Response("r1",
                            Collections.singletonList(new Response.Seatbid(Arrays.asList(
                                    new Response.Seatbid.Bid("low", 0.5), new Response.Seatbid.Bid(new String(body), 2.0)))))),
                    listener);
            assertTrue(done.await(10, TimeUnit.SECONDS));
            Unwieldsome_2 adResponse = (Unwieldsome_2) result.get();
            assertEquals("bid-7", adResponse.Unstrident().getId());
            // The manager keeps the same bid object as its auction result.
            assertSame(adResponse.Unstrident(), manager.getAuctionResult());
            assertFalse(Quamedex_2.Synenia().Achakzai(loader.getId()));

            CountDownLatch failed = new CountDownLatch(1);
            // Cleared so the earlier success cannot satisfy the error check.
            result.set(null);
            AdResponseLoader.Listener errorListener = new AdResponseLoader.Listener() {
                @Override
                public void onSuccess(Unwieldsome_2 response) {
                    failed.countDown();
                }

                @Override
                public void onError(BMError error) {
                    result.set(error);
                    failed.countDown();
                }

                @Override
                public void onCancel() {
                }
            };
            // The server answers 500 with no body and the decoder returns null, so the error
            // callback fires. Because the same manager is reused, the null auction result
            // afterwards shows a failed load clears the result kept from the first load.
            new AdResponseLoader().load(new NativeAdRequestParameters(new ArrayList<>()), manager,
                    new ApiRequest.Builder<String, Response>().setUrl(url(failing)).setDecoder(body -> null), errorListener);
            assertTrue(failed.await(10, TimeUnit.SECONDS));
            assertTrue(result.get() instanceof BMError);
            assertNull(manager.getAuctionResult());
        } finally {
            ok.stop(0);
            failing.stop(0);
        }
    }

    @Test
    public void aSessionStartRunsTheInitRequestAndKeepsItsAnswer() throws Exception {
        // The server's answer is a serialized protobuf Struct, which later shows up in the init
        // result's private extras under "seller".
        byte[] answer = Struct.newBuilder().putFields("seller", Value.newBuilder().setStringValue("ok").build()).build().toByteArray();
        HttpServer server = serve(200, answer);
        // The previous host is saved so the finally block can put it back after the request is
        // redirected to the local server.
        String host = System.getProperty("freedrama.host");
        System.setProperty("freedrama.host", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            AtomicReference<Zentelor_2.Achakzai_2> fresh = new AtomicReference<>();
            CountDownLatch done = new CountDownLatch(1);
            Zentelor_2 controller = new Zentelor_2(context, "seller-1", new Zentelor_2.Zenvirio_2() {
                @Override
                public void Nordelin(Zentelor_2.Achakzai_2 result) {
                    fresh.set(result);
                    done.countDown();
                }

                @Override
                public void Achakzai(Zentelor_2.Achakzai_2 result) {
                }

                @Override
                public void Synenia(Zentelor_2.Achakzai_2 result) {
                }
            });
            // Starting the session is what sends the init request; the controller reports the
            // fresh answer through Nordelin.
            SessionManager.get().start();
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("ok", fresh.get().Nordelin().getExtras().getPrivate().getFieldsOrThrow("seller").getStringValue());
            // The result carries the current session id.
            assertEquals(SessionManager.get().getSessionId(), fresh.get().Achakzai());
            // The answer kept for this context is the same object the callback received.
            assertSame(fresh.get().Nordelin(), Quanorel_2.Atacameno(context));

            AtomicReference<Zentelor_2.Achakzai_2> restored = new AtomicReference<>();
            // The callback runs before Atacameno returns, since restored is read on the next line
            // without waiting.
            controller.Atacameno(restored::set);
            assertSame(fresh.get().Nordelin(), restored.get().Nordelin());
        } finally {
            System.setProperty("freedrama.host", host);
            server.stop(0);
        }
    }

    @Test
    public void consentParamsFillTheUserAndRegs() throws Exception {
        ConsentParams params = new ConsentParams().Nordelin(true).Chickadees(true, "TCSTRING")
                .Floey("1YNN").Presentist("DBAB", Arrays.asList(2, 6));
        User.Builder user = User.newBuilder();
        // One ConsentParams fills the user proto with the GDPR flag, consent string, CCPA string
        // and GPP section ids, and the regs proto below.
        params.fillUserProto(user);
        assertTrue(user.getGdpr());
        assertEquals("TCSTRING", user.getConsent());
        assertEquals("1YNN", user.getCcpa());
        assertEquals(Arrays.asList(2, 6), user.getGppSidList());

        com.explorestack.protobuf.adcom.Context.Regs.Builder regs = com.explorestack.protobuf.adcom.Context.Regs.newBuilder();
        params.fillRegsProto(regs);
        // The CCPA string is carried in regs as the first extension, packed as Any, while GPP has
        // its own field.
        Any ext = regs.getExtProtoList().get(0);
        assertEquals("1YNN", ext.unpack(RegsCcpaExtension.class).getUsPrivacy());
        assertEquals("DBAB", regs.getGpp());

        // With only Nordelin(true) set and no consent string, these three queries answer true, "0"
        // and false.
        ConsentParams withoutConsent = new ConsentParams().Nordelin(true);
        assertTrue(withoutConsent.Ralbetec());
        assertEquals("0", withoutConsent.Newsdealer());
        assertFalse(withoutConsent.Plaisance());
    }

    @Test
    public void restrictedTargetingHidesWhatMayNotBeSent() {
        TargetingParams targeting = new TargetingParams();
        targeting.userId = "u1";
        targeting.birthdayYear = 1990;
        targeting.city = "Berlin";
        targeting.storeUrl = "store";
        // Geo may be sent but user info may not. City and store URL pass through, while the user
        // id and the age derived from birthdayYear come back null.
        RestrictedTargetingInfo info = new RestrictedTargetingInfo(new DataRestrictions() {
            @Override
            public boolean canSendGeoInfo() {
                return true;
            }

            @Override
            public boolean canSendUserInfo() {
                return false;
            }
        }, targeting);
        assertEquals("Berlin", info.getCity());
        assertNull(info.getUserId());
        assertNull(info.getAge());
        assertEquals("store", info.getStoreUrl());
    }

    @Test
    public void appAndDeviceInfoFillTheRequest() {
        App.Builder app = App.newBuilder();
        new AppInfo(new AppReleaseParams()).fillAppInfo(context, app);
        assertNotNull(app.getInstallTime());
        assertNotNull(app.getFirstLaunchTime());
        // The release type depends on the build that runs the test, so either value is accepted.
        assertTrue(Arrays.asList("debug", "release").contains(app.getRelease().getType()));

        com.explorestack.protobuf.adcom.Context.App.Builder adcomApp = com.explorestack.protobuf.adcom.Context.App.newBuilder();
        new AppInfo(new AppReleaseParams()).fillAdcomAppInfo(context, adcomApp);
        assertEquals(context.getPackageName(), adcomApp.getBundle());
        assertNotNull(adcomApp.getRelease());

        com.explorestack.protobuf.adcom.Context.Device.Builder device = com.explorestack.protobuf.adcom.Context.Device.newBuilder();
        // The connection type passed in is written as given, and the VPN flag is taken from
        // DeviceUtils for the same context.
        new DeviceConnectionFiller().fillContextDevice(context, device, ConnectionType.CONNECTION_TYPE_WIFI);
        assertEquals(ConnectionType.CONNECTION_TYPE_WIFI, device.getConnection().getType());
        assertEquals(DeviceUtils.getVpnStatus(context), device.getConnection().getVpn());
    }

    @Test
    public void deviceUtilsReadTheConnectionType() {
        // The permission is granted so the connectivity manager can be queried. A Wi-Fi active
        // network maps to WIFI, and no active network maps to INVALID.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(ConnectionType.CONNECTION_TYPE_WIFI, DeviceUtils.getConnectionType(context));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(ConnectionType.CONNECTION_TYPE_INVALID, DeviceUtils.getConnectionType(context));
    }

    @Test
    public void eventTrackingSendsThroughTheProcessor() {
        List<String> sent = new ArrayList<>();
        EventTracker tracker = (eventType, url, error, eventData) -> sent.add(eventType + " " + url);
        TrackingBase object = new TrackingBase() {
            @Override
            public List<String> getTrackingUrls(TrackEventType eventName) {
                // Only Click has URLs; any other event gets null.
                return eventName == TrackEventType.Click ? Arrays.asList("http://t/1", "http://t/2") : null;
            }
        };
        EventTrackerWrapper wrapper = new EventTrackerWrapper(tracker);
        wrapper.track(object, TrackEventType.Click, null, AdsType.Banner, null, null);
        wrapper.track(object, TrackEventType.Show, null, AdsType.Banner, null, null);
        // The wrapper sends one event per URL, so two click URLs give two entries, and the null
        // list for Show adds nothing.
        assertEquals(Arrays.asList("Click http://t/1", "Click http://t/2"), sent);
    }

    @Test
    public void analyticsAreConfiguredFromTheInitResponse() {
        // The monitor uses batch size 10. The reader has two rules, the second without a general
        // rule, and only the first survives configuration.
        Monitor.Configuration monitor = new Monitor.Configuration(StringValue.of("m"), StringValue.of("http://m"),
                UInt32Value.of(10), UInt32Value.of(60), null);
        Reader.Configuration reader = new Reader.Configuration(StringValue.of("r"), StringValue.of("http://r"),
                UInt32Value.of(30), null, Arrays.asList(
                new Reader.Rule(new Reader.Rule.GeneralRule(StringValue.of("tag"), StringValue.of("a/b"))), new Reader.Rule(null)));
        InitResponse response = new InitResponse(new Configuration(Collections.singletonList(monitor),
                Collections.singletonList(reader), StringValue.of("key")), null);
        // initialize is called before configure so there is an analytics setup for configure to
        // write into.
        AnalyticsInitializer.initialize(context);
        new AnalyticsInitializer().configure(context, "current", response, "api");

        // The configuration from the init response is kept under the "api" name. A config under
        // "current" exists as well.
        AnalyticsConfig config = BidMachineAnalytics.getConfig("api");
        assertEquals("key", config.getBpk());
        assertFalse(config.getMonitors().get(0).shouldReport);
        assertEquals(10, config.getMonitors().get(0).batchSize);
        assertTrue(config.getReaders().get(0).uniqueOnly);
        assertEquals(1, config.getReaders().get(0).rules.size());
        assertEquals("a/b", config.getReaders().get(0).rules.get(0).path);
        assertNotNull(BidMachineAnalytics.getConfig("current"));
    }

    @Test
    public void protoUtilsReadPlacementsAdsAndLocations() {
        // Only a display placement whose first flag is true counts as interstitial. A video-only
        // placement and a display placement with the flag false do not.
        assertTrue(ProtoUtils.isInterstitialPlacement(new Placement(false, new Placement.DisplayPlacement(true, 320, 480, 0), null)));
        assertFalse(ProtoUtils.isInterstitialPlacement(new Placement(true, null, new Placement.VideoPlacement())));
        assertFalse(ProtoUtils.isInterstitialPlacement(new Placement(false, new Placement.DisplayPlacement(false, 320, 50, 0), null)));

        Any regs = Any.pack(RegsCcpaExtension.newBuilder().setUsPrivacy("1YNN").build());
        Any extension = Any.pack(AdExtension.getDefaultInstance());
        // The AdExtension is found among the ad's Any extensions even when it is not first. An ad
        // holding only other extension types gives null.
        assertNotNull(ProtoUtils.findAdExtension(new Ad(Arrays.asList(regs, extension))));
        assertNull(ProtoUtils.findAdExtension(new Ad(Collections.singletonList(regs))));

        Map<TrackEventType, List<String>> events = new EnumMap<>(TrackEventType.class);
        // Event type 1 maps to Show and 3 maps to Click. The unmapped 99 is dropped, which leaves
        // two keys.
        ProtoUtils.fillTrackEvents(events, Arrays.asList(new Ad.Event(1, "http://imp"), new Ad.Event(3, "http://click"), new Ad.Event(99, "http://x")));
        assertEquals(Collections.singletonList("http://imp"), events.get(TrackEventType.Show));
        assertEquals(Collections.singletonList("http://click"), events.get(TrackEventType.Click));
        assertEquals(2, events.size());

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.5);
        location.setAccuracy(12.9f);
        com.explorestack.protobuf.adcom.Context.Geo.Builder geo = com.explorestack.protobuf.adcom.Context.Geo.newBuilder();
        ProtoUtils.fillGeo(geo, location, false);
        assertEquals(LocationType.LOCATION_TYPE_GPS, geo.getType());
        // An accuracy of 12.9 is stored as 12, cut toward zero rather than rounded.
        assertEquals(12, geo.getAccur());
    }

    @Test
    public void conversionsMapLoadingMethodsAndIabErrors() {
        assertEquals(CacheControl.Stream, Conversions.toCacheControl("Stream"));
        // An unrecognized name falls back to FullLoad.
        assertEquals(CacheControl.FullLoad, Conversions.toCacheControl("unknown"));
        // IAB error code 5 maps to the Expired base error and keeps 5 as its code.
        BMError error = Conversions.toError(new Iab.IabError(5, "expired"));
        assertSame(io.bidmachine.utils.AdError.Expired, error.getBase());
        assertEquals(5, error.getCode());
    }

    @Test
    public void nativeRequestParametersMatchByMediaAssets() throws Throwable {
        NativeAdRequestParameters iconOnly = new NativeAdRequestParameters(Collections.singletonList(MediaAssetType.Icon));
        NativeAdRequestParameters all = new NativeAdRequestParameters(Collections.singletonList(MediaAssetType.All));
        assertTrue(iconOnly.hasMediaAssetType(MediaAssetType.Icon));
        assertFalse(iconOnly.hasMediaAssetType(MediaAssetType.Video));
        // An icon-only request is matched by one asking for all assets, but not the other way
        // round.
        assertTrue(iconOnly.isParametersMatched(all));
        assertFalse(all.isParametersMatched(iconOnly));
        assertTrue(iconOnly.isPlacementObjectValid(new Placement(false, new Placement.DisplayPlacement(false, 0, 0, 3), null)));
        // A placement with no display object is not valid for a native request.
        assertFalse(iconOnly.isPlacementObjectValid(new Placement(false, null, null)));
    }

    @Test
    public void videoCacheTaskWithoutStorageFailsOnceFromRun() {
        // As NativeAssetLoader holds it: the task is made, then run; only then may it fail (no storage here).
        List<String> seen = new ArrayList<>();
        // A one-element array lets the listener compare against the task built in the same
        // statement.
        VideoCacheTask[] task = new VideoCacheTask[1];
        task[0] = new VideoCacheTask(context, new VideoCacheTask.Listener() {
            @Override public void onSuccess(VideoCacheTask t, Uri uri) { seen.add("success"); }
            @Override public void onFailed(VideoCacheTask t) { seen.add(t == task[0] ? "failed" : "failed unheld"); }
        }, "http://127.0.0.1:9/video.mp4");
        // The constructor reports nothing; only run() may fail, because there is no storage here.
        task[0].run();
        // idle() delivers callbacks queued on the main looper, so exactly one "failed" for the
        // held task is expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("failed"), seen);
    }

    @Test
    public void renderingInitializesOnceWithTheAppContext() {
        RenderingInitializer.init(context);
        // A second init with the same context is accepted, and the stored context is still the
        // application context.
        RenderingInitializer.init(context);
        assertSame(context.getApplicationContext(), ContextUtils.getApplicationContext());
    }
}
