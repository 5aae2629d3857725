package com.Free.Drama.ba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.Free.Drama.ba.record.base.AdjustHelper;
import com.Free.Drama.ba.record.base.ApiClient;
import com.Free.Drama.ba.record.base.CrashReporter;
import com.Free.Drama.ba.record.base.Log;
import com.Free.Drama.ba.record.base.LogDao;
import com.Free.Drama.ba.record.base.LogDatabase;
import com.Free.Drama.utils.ReportTimer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

/**
 * The log SDK through its facade: events queued and uploaded to the log service stand-in, the SDK
 * config and the attribution it starts, crash files, and the periodic core report.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private Backend backend;
    private String host;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // setProperty returns the previous host, which stop() puts back.
        host = System.setProperty("freedrama.host", backend.url());
        // Nulled so the next upload builds its client for the host set just above instead of
        // reusing one made for an earlier host.
        resetStatic(ApiClient.class, "instance", null);
        // Robolectric's default network has no type name; a device's Wi-Fi has one.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
    }

    @After
    public void stop() throws Exception {
        System.setProperty("freedrama.host", host);
        resetStatic(ApiClient.class, "instance", null);
        backend.stop();
    }

    /**
     * Writes a private static field through reflection; used to reset singletons and flags between
     * tests.
     */
    private static void resetStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void waitFor(String what, BooleanSupplier done) throws Exception {
        // Up to 200 rounds of 50 ms, about 10 s. The looper is idled before each check, so
        // callbacks posted by upload threads run before the condition is read.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out: " + what);
    }

    /** The queued rows of core events (type 1) with the given status that carry text. */
    private List<Log> rows(int status, String text) {
        // Type 1 is the core-event queue.
        return rows(1, status, text);
    }

    private List<Log> rows(int type, int status, String text) {
        try {
            // Opens the log database through LogDatabase.create on every read.
            LogDao dao = LogDatabase.create(app, "getNgister").logDao();
            // The query runs on its own thread, since Room rejects main-thread queries unless that
            // check is turned off.
            Callable<List<Log>> read = () -> dao.getLogs(type, status, 100);
            List<Log> found = new ArrayList<>();
            for (Log log : Executors.newSingleThreadExecutor().submit(read).get()) {
                // Filters by substring on the message, from at most 100 rows of that type and
                // status.
                if (log.message.contains(text)) found.add(log);
            }
            return found;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static LoHelper.CBuilder builder() {
        // Adjust key, channel and SDK version are the builder settings these tests set before
        // init.
        return new LoHelper.CBuilder().setAdjustKey("app-key").setChannel("test").setSdkversion("1.0");
    }

    @Test
    public void anEventIsUploadedThenRemovedAndStaysQueuedWhileTheServiceIsDown() throws Exception {
        LoHelper.init(app, builder());
        LoHelper.evtNw("u_event_up", Collections.singletonMap("k", "v"), true);
        // The row must be in neither status 0 nor status 1, so it was deleted after the upload
        // rather than only marked.
        waitFor("uploaded and removed", () -> backend.hits("/backbone/") >= 1
                && rows(0, "u_event_up").isEmpty() && rows(1, "u_event_up").isEmpty());

        // Changing the host takes effect only with the client reset below; an upload to this host
        // must leave the event queued with status 0.
        System.setProperty("freedrama.host", "http://127.0.0.1:9");
        resetStatic(ApiClient.class, "instance", null);
        LoHelper.evtNw("u_event_down", null, true);
        waitFor("left queued", () -> rows(0, "u_event_down").size() == 1);
    }

    @Test
    public void theSdkConfigStartsAttributionWhichReachesTheListener() throws Exception {
        // Cleared so attribution starts in this test even if the app start or an earlier test
        // already started it.
        resetStatic(AdjustHelper.class, "initialized", false);
        // One-element arrays let the listener lambda hand its results back to the test.
        String[] attribution = {null};
        int[] interval = {0};
        LoHelper.init(app, builder().setALoggerListener((json, trackingId, seconds) -> {
            attribution[0] = json;
            interval[0] = seconds;
        }));
        // reportCore fetches the SDK config, one /enorm/ hit, which starts attribution; its answer
        // reaches the listener with the interval from the config.
        LoHelper.reportCore(app);
        waitFor("attribution", () -> attribution[0] != null);
        assertEquals(1, backend.hits("/enorm/"));
        assertEquals(30, interval[0]);
        assertTrue(attribution[0], attribution[0].contains("Organic"));
    }

    @Test
    public void aCrashIsWrittenToTheCrashFileUnderItsTimeAndQueuedAsAnAppEvent() throws Exception {
        // Mounted external storage lets the reporter write its crash file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Uploads must fail so the crash event stays queued for the checks below.
        System.setProperty("freedrama.host", "http://127.0.0.1:9");
        resetStatic(ApiClient.class, "instance", null);
        // Saved and put back in finally, so whatever init installs does not outlive this test.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        CrashReporter reporter = CrashReporter.getInstance();
        reporter.init(app);
        try {
            // Called directly on the test thread instead of throwing, so the test keeps running
            // after the report.
            reporter.uncaughtException(Thread.currentThread(), new IllegalStateException("boom in test"));
        } catch (RuntimeException restartFromAppContext) {
            // restartApp starts the launcher after the file is written; under the test there is none to start.
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        File[] files = new File(Environment.getExternalStorageDirectory(), "crash_logInfo").listFiles();
        assertEquals(1, files.length);
        // The name is crash-, a date as yyyy-MM-dd, a space, a time as HH-mm-ss with dashes in
        // place of colons, then .log.
        assertTrue(files[0].getName(), files[0].getName().matches("crash-\\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d\\.log"));
        assertTrue(new String(Files.readAllBytes(files[0].toPath())).contains("boom in test"));
        // The crash's data has no type entry, which is not 1: an app event, not a core one.
        waitFor("the crash event queued", () -> rows(2, 0, "Crash_Report").size() == 1);
        // The core queue must hold no copy of the crash.
        assertTrue(rows(0, "Crash_Report").isEmpty());
    }

    @Test
    public void theAppStartInitialisesTheLogServiceAndAnEventReachesIt() throws Exception {
        // No LoHelper.init here: the Application of this test did it when the app started.
        Field context = com.Free.Drama.ba.record.base.EventLogger.class.getDeclaredField("context");
        context.setAccessible(true);
        assertEquals(app, context.get(null));
        LoHelper.evtAd("u_app_started", Collections.singletonMap("k", "v"));
        // Ad events go to the /bhisties/ path of the log service.
        waitFor("the ad-event upload", () -> backend.hits("/bhisties/") >= 1);
    }

    @Test
    public void theCoreReportRunsAtItsIntervalOnlyInFront() throws Exception {
        // The app start has started the timer (once per process); take its pending report off and start it anew.
        android.os.Handler handler = ReflectionHelpers.getStaticField(ReportTimer.class, "mainHandler");
        // Removes the pending report and clears the started flag, so start() schedules a fresh
        // timer at the interval set below.
        handler.removeCallbacks(ReflectionHelpers.getStaticField(ReportTimer.class, "reportTask"));
        resetStatic(ReportTimer.class, "started", false);
        ReportTimer.setIntervalSeconds(30);
        ReportTimer.setInForeground(true);
        ReportTimer.start(app);
        // The period is the interval × 4000 ms: 30 s gives a report after 120 s.
        ShadowLooper.idleMainLooper(119, TimeUnit.SECONDS);
        Thread.sleep(300);
        // After 119 s and a 300 ms pause for any upload thread, no report has gone out.
        assertEquals(0, backend.hits("/enorm/"));
        // The 120th second fires the first report.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor("report", () -> backend.hits("/enorm/") == 1);

        // Out of the foreground, 240 s covers two more periods, and the count must stay at 1.
        ReportTimer.setInForeground(false);
        ShadowLooper.idleMainLooper(240, TimeUnit.SECONDS);
        Thread.sleep(300);
        assertEquals(1, backend.hits("/enorm/"));
    }
}
