/*
 * Drives the ad SDK under Robolectric through the app's own config and callbacks. A static
 * SdkListener records each logged event with its DATA-ORIGIN-SOURCE-POINT parameter, and tests
 * assert on that list, on AdCache and on ConfigManagerHolder's config. Before each test, init()
 * sets a Wi-Fi network and starts the SDK with the local config file when the recorder isn't yet
 * its listener. It then waits out pending config requests and resets the stored and live config.
 * Tests set a config, make networks fail through the adstub.fail property, and poll with idleUntil
 * while the main looper runs. clear() drops the config and both caches, but the event list and the
 * SDK singleton carry over between tests.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import adapter.PangleBidding;
import api.ApiClient;
import adcache.AdCache;
import adcache.ConfigManager;
import adcache.ConfigManagerHolder;
import mediation.MediationConfig;
import mediation.SlotConfig;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.Free.Drama.HomeActivity;
import com.Free.Drama.SplashActivity;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.adkit.core.AdAdapter;
import com.adkit.core.AdManager;
import com.torlerel.drama.utils.LocalAdLoader;
import adload.Prefs;
import adstubs.PlaceholderAd;
import backend.LocalBackend;

import com.ads.core.CachedAd;
import com.meltanex.transequatorially.AdSdkManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The ad SDK's flow through the app's own config and calls. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    /**
     * Before each test this rule starts the backend and points the app's host, API addresses and
     * HTTP client at it. Afterwards it stops the backend and sets the host back.
     */
    @Rule
    public final LocalBackend backend = new LocalBackend();

    /** Events the SDK hands to the app's SdkListener.logEvent. */
    static final List<String> events = new CopyOnWriteArrayList<>();
    /** Each event's last parameters. */
    static final Map<String, Map<String, String>> lastParams = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * Only onReady sets this, and no test resets it, so it stays true once any init has reported
     * ready.
     */
    static boolean ready;
    /** The app's listener as LocalAdLoader hands it over, recording the events. */
    static final AdSdkManager.SdkListener LISTENER = new AdSdkManager.SdkListener() {
        @Override
        public void onReady() {
            ready = true;
        }

        @Override
        public void logEvent(String eventName, Map<String, String> eventParams) {
            // Only the source parameter is kept in the event string, so assertions such as
            // "PROMOTION-VIEW-IMPRESSION-COUNT pgl" match event and network together. An event
            // without that parameter records "null".
            events.add(eventName + " " + eventParams.get("DATA-ORIGIN-SOURCE-POINT"));
            // A later event of the same name overwrites the earlier one, so only the most recent
            // parameters are kept.
            lastParams.put(eventName, eventParams);
        }
    };

    /** The remote config's shape: slot 9522100 loads from pgl only, 9524100's waterfall runs pgl then bigo. */
    static final String REMOTE = "{\"code\":1,\"data\":{\"appIds\":[{\"id\":\"pgl\",\"appId\":\"8000001\"},{\"id\":\"bigo\",\"appId\":\"10000001\"}],"
            + "\"soList\":[{\"sid\":9522100,\"so\":[{\"id\":\"pgl\",\"si\":\"pgl-reward-1\",\"we\":1,\"wt\":3000}]}],"
            + "\"wfList\":[{\"sid\":9524100,\"so\":[{\"id\":\"pgl\",\"si\":\"pgl-reward-2\",\"mp\":\"2.0\"},{\"id\":\"bigo\",\"si\":\"bigo-reward-2\",\"mp\":\"1.0\"}]}]}}";

    @Before
    public void init() {
        System.clearProperty("adstub.fail");
        // A connected Wi-Fi network, as on a device (Robolectric's own has no type name, which the
        // config request's query reads).
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        // As the app's LocalAdLoader starts it: the local config file and the app's listener (again
        // after a test that started the SDK through LocalAdLoader itself).
        if (AdSdkManager.getInstance().getEventListener() != LISTENER) {
            AdSdkManager.init(RuntimeEnvironment.getApplication());
            // The config file names the asset ad_local.txt, the same one localConfigParses reads
            // directly.
            AdSdkManager.setConfig(new AdSdkManager.SdkConfigBuilder().setDebug(false)
                    .setContext(RuntimeEnvironment.getApplication()).setAppId("app-1").setConfigFile("ad_local.txt")
                    .setListener(LISTENER).setVersion("1.0").setChannel("gp").setUserId("user-1").build());
        }
        // The config server is not reachable here: the SDK goes on with the local config. Its config
        // requests (this one, or one an earlier test left) are answered first, as their answer
        // puts the fetched or stored config in place of the one a test sets.
        idleUntil(() -> ApiClient.instance.client.dispatcher().runningCallsCount() == 0
                && ApiClient.instance.client.dispatcher().queuedCallsCount() == 0);
        // This runs work posted to the main looper, such as callbacks of the requests that just
        // finished, before the config is reset below.
        ShadowLooper.idleMainLooper();
        // a config an earlier test fetched from the backend is stored; these tests start from the local one
        Prefs.getInstance(RuntimeEnvironment.getApplication());
        Prefs.putString("config", "{}");
        // With the live config null, getConfig yields the local file's values, as
        // initFromLocalConfigIsReady checks.
        ConfigManagerHolder.manager.config = null;
    }

    @After
    public void clear() {
        System.clearProperty("adstub.fail");
        ConfigManagerHolder.manager.config = null;
        // Both caches are emptied, so an ad loaded in one test can't answer hasAd or showAd in the
        // next.
        AdCache.primaryCache.clear();
        AdCache.backupCache.clear();
    }

    /**
     * Polls done for up to 10 s of wall time. Each pass advances the main looper by 100 ms and
     * sleeps 10 ms, so work on other threads can progress. A timeout returns without failing, so
     * callers assert afterwards.
     */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static void remoteConfig() {
        // This must run after init(), which nulls the config, and clear() nulls it again after the
        // test.
        ConfigManagerHolder.manager.config = ConfigManager.parse(REMOTE);
    }

    @Test
    public void localConfigParses() throws Exception {
        String text;
        try (Scanner in = new Scanner(RuntimeEnvironment.getApplication().getAssets().open("ad_local.txt"), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // asset as one token.
            text = in.useDelimiter("\\A").next();
        }
        // Only the answer's data object is parsed, not the code wrapper around it.
        MediationConfig config = MediationConfig.parse(new JSONObject(text).optJSONObject("data"));
        assertNotNull(config);
        assertEquals("local-max-key", config.appIds.get("mx"));
        Sl slot = (Sl) config.soList.get(0);
        assertEquals(9522100L, slot.sid.longValue());
        assertEquals("mx", ((SlotConfig) slot.so.get(0)).id);
    }

    @Test
    public void initFromLocalConfigIsReady() {
        assertTrue(ready);
        assertEquals("5.7.3", AdSdkManager.getInstance().getSdkVersion());
        assertEquals("local-max-key", ConfigManagerHolder.manager.getConfig().appIds.get("mx"));
        assertTrue(PangleBidding.initialized);
        // The config event carries no source parameter, hence the "null".
        assertTrue(events.contains("AD-CONFIGURATION-SETTINGS null"));
    }

    @Test
    public void rewardedShowRewardsClosesAndReports() {
        remoteConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        // The one-element arrays let the anonymous callbacks hand results back to the test.
        CachedAd[] loaded = new CachedAd[1];
        AdSdkManager.getInstance().showAd(9522100L, new CachedAd.LoadCallback() {
            @Override
            public void onLoaded(CachedAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onError(int code, String message) {
                seen.add("error " + code);
            }
        });
        idleUntil(() -> loaded[0] != null);
        assertNotNull(loaded[0]);
        // Under REMOTE, slot 9522100 loads from pgl alone, so no other source is possible.
        assertEquals("pgl", loaded[0].source());
        loaded[0].setListener(new CachedAd.AdListener() {
            public void onAdShow() { seen.add("show"); }

            public void onAdClose() { seen.add("close"); }

            public void onAdVideoBarClick() { seen.add("click"); }

            public void onVideoComplete() { seen.add("complete"); }

            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) { seen.add("reward " + rewardVerify); }

            public void onShowFailed(int code, String message) { seen.add("failed " + code); }
        });
        // Shown in place of slot 9524100: the close refills that slot too.
        loaded[0].getAdInfo(CachedAd.INFO_KEY).crossUnitId = 9524100L;
        loaded[0].showOnUiThread(activity, null);
        idleUntil(() -> seen.contains("close"));
        // The exact list also proves that neither onShowFailed nor a load error fired.
        assertEquals(Arrays.asList("show", "reward true", "close"), seen);
        assertTrue(events.contains("PROMOTION-VIEW-IMPRESSION-COUNT pgl"));
        assertEquals("9524100", lastParams.get("PROMOTION-VIEW-IMPRESSION-COUNT").get("ORIGINAL-SLOT-ID-CODE"));
        assertTrue(events.contains("PROMOTION-COMPENSATION-REWARD-PAY pgl"));
        idleUntil(() -> AdSdkManager.getInstance().hasAd(9524100L));
        assertTrue(AdSdkManager.getInstance().hasAd(9524100L));
    }

    @Test
    public void aFailingNetworkGivesWayToTheNextInTheAppsWaterfall() {
        // The app's own config (ad_local.txt): MAX and LevelPlay load at once, the rest one after another.
        System.setProperty("adstub.fail", "mx,pgl");
        AdSdkManager.getInstance().preload(Arrays.asList(9522100L));
        // The wait ends once a fill from some other id is cached and at least one mx failure has
        // been recorded.
        idleUntil(() -> failures("mx") > 0 && AdSdkManager.getInstance().hasAd(9522100L));
        AdAdapter[] loaded = new AdAdapter[1];
        // The result is asserted right after the call with no idling, so load must answer
        // synchronously from the ad that preload cached.
        AdManager.getInstance().load(9522100L, new AdAdapter.AdLoadListener() {
            public void onError(int code, String msg) { }

            public void onAdLoaded(AdAdapter ad) { loaded[0] = ad; }
        });
        assertNotNull(loaded[0]);
        // The cached ad comes from neither failing id.
        assertFalse(Arrays.asList("mx", "pgl").contains(loaded[0].source()));
        assertTrue(failures("mx") > 0);
    }

    @Test
    public void theSdkTakesItsConfigFromTheBackend() {
        LocalAdLoader.isLoading = false;
        LocalAdLoader.loadLocalAd(Robolectric.buildActivity(Activity.class).setup().get(), null);
        // The wait needs both a hit on the config path and the served key in place, since a hit
        // alone doesn't show that the answer has been applied.
        idleUntil(() -> backend.hits("/oversea_nconf/m_config") > 0 && ConfigManagerHolder.manager.getConfig() != null
                && "served-max-key".equals(ConfigManagerHolder.manager.getConfig().appIds.get("mx")));
        assertEquals("served-max-key", ConfigManagerHolder.manager.getConfig().appIds.get("mx"));
        // The served waterfall for 9522100 carries three entries in bso.
        assertEquals(3, ConfigManagerHolder.manager.getWaterfall(9522100L).bso.size());
    }

    @Test
    public void theSplashAdShowsOnALaterColdStart() {
        // backend.ab sets the backend's A/B switches, as LocalBackend.switches does, here with
        // ad_ab=s1.
        System.setProperty("backend.ab", "ad_ab=s1");
        try {
            // These stored values describe a start after the first one, with the splash ad flag
            // on.
            SharedPrefs.putInt("file_user_data", "is_first_comin", 2);
            SharedPrefs.putBoolean("file_user_data", "is_first_splash_ad", true);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            View[] ad = new View[1];
            // The assignment inside the lambda keeps the view found on the last poll for the
            // assertions.
            idleUntil(() -> (ad[0] = splash.getWindow().getDecorView().findViewWithTag(PlaceholderAd.TAG)) != null);
            assertNotNull("no splash ad", ad[0]);
            // No activity has started before the click, so the splash screen is waiting on its ad.
            assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
            // Clicking the placeholder ad leads on to HomeActivity.
            ad[0].performClick();
            idleUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals(HomeActivity.class.getName(),
                    Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // This is cleared even when an assertion fails, so the switch can't reach later tests.
            System.clearProperty("backend.ab");
        }
    }

    @Test
    public void maxInterstitialLoadFailureRetries() {
        // Slot 9526100 (an interstitial: its fourth digit from the right is 6) loads from MAX only.
        ConfigManagerHolder.manager.config = ConfigManager.parse("{\"code\":1,\"data\":{\"appIds\":[{\"id\":\"mx\",\"appId\":\"local-max-key\"}],"
                + "\"wfList\":[{\"sid\":9526100,\"so\":[{\"id\":\"mx\",\"si\":\"mx-inter-1\",\"mp\":\"1.0\"}]}]}}");
        System.setProperty("adstub.fail", "mx");
        // The event list keeps events across tests, so failures are compared against this baseline
        // rather than zero.
        int failures = failures("mx");
        AdSdkManager.getInstance().preload(Arrays.asList(9526100L));
        idleUntil(() -> failures("mx") > failures);
        // There is exactly one new failure: the wait stops at the first, before the retry 2 s of
        // looper time later.
        assertEquals(failures + 1, failures("mx"));
        assertFalse(AdSdkManager.getInstance().hasAd(9526100L));
        // MAX fills again: the retry 2 s after the failure loads the interstitial.
        System.clearProperty("adstub.fail");
        // Each idleUntil pass moves the looper 100 ms, so the 2 s retry comes due after about 20
        // passes.
        idleUntil(() -> AdSdkManager.getInstance().hasAd(9526100L));
        assertTrue(AdSdkManager.getInstance().hasAd(9526100L));
        assertEquals("mx", AdCache.primaryCache.get(9526100L).get(0).source());
    }

    static int failures(String network) {
        // Only exact matches count, so a failure event from another source is left out.
        return java.util.Collections.frequency(events, "PROMOTION-MALFUNCTION-ERROR-FAIL " + network);
    }

    @Test
    public void allNetworksFailingReachTheCaller() {
        remoteConfig();
        System.setProperty("adstub.fail", "all");
        // Slot 9524100 is preloaded under the same failure and must stay empty.
        AdSdkManager.getInstance().preload(Arrays.asList(9524100L));
        List<String> seen = new ArrayList<>();
        // With no network filling, showAd for 9522100 answers through onError, with code 20001 and
        // nothing else.
        AdSdkManager.getInstance().showAd(9522100L, new CachedAd.LoadCallback() {
            @Override
            public void onLoaded(CachedAd ad) {
                seen.add("loaded");
            }

            @Override
            public void onError(int code, String message) {
                seen.add("error " + code);
            }
        });
        // The wait ends at the first callback, whichever it is.
        idleUntil(() -> !seen.isEmpty());
        assertEquals(Arrays.asList("error 20001"), seen);
        assertFalse(AdSdkManager.getInstance().hasAd(9524100L));
    }
}
