/*
 * Checks the small helpers on their own, each test building its inputs and asserting the outputs.
 * The helpers covered are number converters, version ranges, CoreUtils context and UI-thread
 * helpers, DurationRecorder, Conversions parsing, temp-file filters and cleanup, reflection
 * lookups, view and UI helpers, and tablet detection. Robolectric supplies the Android context,
 * activities and a main looper that the tests drain by hand. The tests share no state, except that
 * the file test writes under the app cache directory and the device test changes the global
 * qualifiers.
 */
package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import files.AgeFilter;
import files.PrefixFilter;
import files.TempFiles;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.util.Conversions;
import io.bidmachine.util.DeviceInfo;
import io.bidmachine.util.DurationRecorder;
import io.bidmachine.util.ReflectionUtils;
import io.bidmachine.util.SecurityUtils;
import io.bidmachine.util.UiUtils;
import io.bidmachine.util.ViewUtils;
import io.bidmachine.util.conversion.IntConverter;
import io.bidmachine.utils.version.Version;
import io.bidmachine.utils.version.VersionRange;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The helpers the BidMachine fragments rest on: converters, versions, CoreUtils, DurationRecorder, the util facades. */
@RunWith(RobolectricTestRunner.class)
public class BidMachineUtilsTest {

    @Test
    public void convertersFallBackToTheDefault() {
        // The three calls show the fallback rule: a numeric string parses, a decimal string falls
        // back, and a non-string number is truncated.
        IntConverter converter = new IntConverter();
        assertEquals(Integer.valueOf(42), converter.toOrDefault("42", 7));
        // "4.2" is not an integer string, so the default 7 comes back instead of a truncated 4.
        assertEquals(Integer.valueOf(7), converter.toOrDefault("4.2", 7));
        // A Double given as an Object is narrowed, not rounded, so 3.9 gives 3 and the default is
        // not used.
        assertEquals(Integer.valueOf(3), converter.toOrDefault((Object) 3.9, 7));
    }

    @Test
    public void versionRangesParseAndContain() {
        // The "[" keeps the lower bound in the range and the ")" leaves the upper bound out, as
        // the two asserts below show.
        VersionRange range = VersionRange.parse("[21.0.0-23.0.0)");
        assertTrue(range.contains(Version.parse("22.1.0")));
        // The upper bound itself falls outside, which proves the exclusive end.
        assertFalse(range.contains(Version.parse("23.0.0")));
    }

    @Test
    public void coreUtilsResolveTheActivityAndRunOnTheUiThread() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The Activity is wrapped once, and resolveContext returns the very Activity instance, not
        // the wrapper.
        assertSame(activity, CoreUtils.resolveContext(new ContextWrapper(activity)));
        assertEquals("b", CoreUtils.firstNonNull(null, "b"));
        // A one-element array lets the lambda change a flag that the test can still read.
        boolean[] ran = new boolean[1];
        CoreUtils.runOnUiThread(() -> ran[0] = true);
        // Draining the main looper makes the assert hold whether runOnUiThread ran the task inline
        // or posted it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void durationRecorderKeepsSortedTimestamps() {
        DurationRecorder recorder = new DurationRecorder();
        // A new recorder has no timestamps, so firstOrNull gives null rather than throwing.
        assertNull(recorder.firstOrNull());
        recorder.record();
        recorder.record();
        assertEquals(2, recorder.size());
        // Uses <= because two record calls in a row can land on the same clock value; the order
        // must only never go backwards.
        assertTrue(recorder.valueAtOrZero(0) <= recorder.valueAtOrZero(1));
    }

    @Test
    public void conversionsParseAndFallBack() throws Exception {
        // Each byte becomes two lowercase hex digits, with no separator.
        assertEquals("0aff", Conversions.toHex(new byte[]{0x0a, (byte) 0xff}));
        // The colon variant uses uppercase digits and puts ':' between bytes.
        assertEquals("0A:FF", Conversions.toHexWithColons(new byte[]{0x0a, (byte) 0xff}));
        // a bare string is percent-decoded, a URL stays, a malformed escape stays, empty is null
        assertEquals("a b&c", Conversions.decodeUrl("a+b%26c"));
        // Because the input is a URL it comes back unchanged, so its '+' is not turned into a
        // space.
        assertEquals("https://x.io/?q=a+b", Conversions.decodeUrl("https://x.io/?q=a+b"));
        // A lone '%' with no hex digits after it is returned as given instead of failing.
        assertEquals("100%", Conversions.decodeUrl("100%"));
        assertNull(Conversions.decodeUrl(""));
        // A bare host with no scheme does not count as a URL.
        assertFalse(Conversions.isUrl("example.com"));
        // A six-digit colour gets a fully opaque alpha byte, so "#112233" becomes 0xFF112233.
        assertEquals(Integer.valueOf(0xFF112233), Conversions.parseColorOrNull("#112233"));
        // A colour string of the wrong length gives null, not a default colour.
        assertNull(Conversions.parseColorOrNull("#12"));
        // asInteger falls back the same way as IntConverter when given a decimal string.
        assertEquals(Integer.valueOf(7), Conversions.asInteger("4.2", 7));
        // A non-boolean value such as 3 gives null; it is not treated as true.
        assertNull(Conversions.asBoolean(3));
        // The rects share a 5 by 10 strip, which is 50 of the first rect's 100 pixels, so the
        // ratio is 0.5.
        assertEquals(0.5f, Conversions.rectOverlapRatio(new Rect(0, 0, 10, 10), new Rect(5, 0, 15, 10)), 0f);
        assertEquals(3, Conversions.roundedRatio(4f, 10f));
        // JSON nulls become Java nulls, both inside arrays and as map values.
        Map<String, Object> map = Conversions.mapFromJson(new JSONObject("{\"a\":[1,null],\"b\":null}"));
        assertEquals(Arrays.asList(1, null), map.get("a"));
        // The "b" key is kept even though its value is JSON null.
        assertTrue(map.containsKey("b"));
        assertNull(map.get("b"));
    }

    @Test
    public void fileFiltersMatchByAgeAndPrefixAndTempFilesAreCleared() throws Exception {
        // Works in its own folder under the cache dir, so clearing temp files there touches
        // nothing else.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bm-files");
        // Both this file and the next get the default prefix, so clearTempFiles below must remove
        // both.
        File old = TempFiles.createTempFile(dir, TempFiles.DEFAULT_PREFIX);
        File fresh = TempFiles.createDefaultTempFile(dir);
        File kept = TempFiles.resolveChildFile(dir, "keep.txt");
        try (FileWriter writer = new FileWriter(kept)) {
            writer.write("hello");
        }
        // Sets the modification time five days back so that one file is older than the filter's
        // threshold of 3 and the other is not.
        assertTrue(old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5)));
        assertTrue(new AgeFilter(3).accept(old));
        assertFalse(new AgeFilter(3).accept(fresh));
        // The default prefix starts with "temp", so the prefix filter accepts the fresh temp file
        // but not keep.txt.
        assertTrue(new PrefixFilter("temp").accept(fresh));
        assertFalse(new PrefixFilter("temp").accept(kept));
        // A newly created temp file has no bytes yet, while keep.txt holds "hello" and counts as
        // valid.
        assertTrue(TempFiles.isEmptyFile(fresh));
        assertTrue(TempFiles.isValidFile(kept));
        // Matches a substring of the content, so "hell" is found inside "hello".
        assertTrue(TempFiles.containsText(kept, "hell"));
        // Deletes only files with the given prefix, so keep.txt is still there afterwards.
        TempFiles.clearTempFiles(dir, TempFiles.DEFAULT_PREFIX);
        assertFalse(old.exists());
        assertFalse(fresh.exists());
        assertTrue(kept.exists());
        // files saved under a URL are named by its md5 in base 36
        String url = "https://cdn.example/video.mp4";
        assertEquals(CoreUtils.md5Base36(url), TempFiles.urlToKey(url));
        // Before any file with the key's name exists, the lookup gives null.
        assertNull(TempFiles.findFileByUrl(dir, url));
        File saved = TempFiles.resolveChildFile(dir, TempFiles.urlToKey(url));
        assertTrue(saved.createNewFile());
        // Once a file named after the URL key exists in the folder, findFileByUrl returns exactly
        // that file.
        assertEquals(saved, TempFiles.findFileByUrl(dir, url));
    }

    /**
     * The private field and method sit in the superclass so the reflection helpers must search up
     * the class hierarchy.
     */
    static class Base {
        private String name = "base";

        private int twice(int x) {
            return 2 * x;
        }
    }

    /**
     * The inner field gives a two-step path to test with, and the static label tests static reads.
     */
    static class Child extends Base {
        Base inner = new Base();
        static String label = "L";
    }

    @Test
    public void reflectionLooksUpFieldsAndMethodsThroughTheHierarchy() throws Exception {
        Child child = new Child();
        // The path first reads child.inner and then sets name on that nested Base, not on child
        // itself.
        assertTrue(ReflectionUtils.setFieldValueByPath(child, new String[]{"inner", "name"}, "deep"));
        assertEquals("deep", ReflectionUtils.getFieldValueByPath(child, new String[]{"inner", "name"}));
        // An empty path has no field to set, so the call returns false.
        assertFalse(ReflectionUtils.setFieldValueByPath(child, new String[0], "x"));
        // The name lookup finds the private field that Child inherits from Base.
        assertEquals("base", ReflectionUtils.getFieldValueByName(child, "name"));
        // Finds the private twice method in Base, starting from Child.class, and calls it on
        // child: 2 * 4 = 8.
        assertEquals(Integer.valueOf(8), ReflectionUtils.invokeMethod(Child.class, "twice",
                new Class<?>[]{int.class}, new Object[]{4}, child));
        // A field that is not there gives null rather than an exception.
        assertNull(ReflectionUtils.findField(Child.class, "missing"));
        try {
            // the throwing lookup sees only the class's own fields
            ReflectionUtils.findFieldOrThrow(Child.class, "name");
            // Reached only if the lookup did not throw, which would make the test fail.
            fail();
        } catch (NoSuchFieldException expected) {
        }
        // A static field is read without an instance.
        assertEquals("L", ReflectionUtils.readStaticFieldOrNull(Child.class, "label"));
        // An unknown class name gives null instead of a ClassNotFoundException.
        assertNull(ReflectionUtils.findClass("no.such.Clazz"));
    }

    @Test
    public void viewAndUiUtilsReplaceDetachAndPost() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        View first = new View(activity);
        View second = new View(activity);
        // After this call first is the container's only child.
        ViewUtils.addView(container, first);
        // The asserts below show that second ends up as the only child and first is no longer one,
        // so the call swaps first out for second.
        ViewUtils.removeView(container, second);
        assertEquals(1, container.getChildCount());
        assertTrue(ViewUtils.isChildOf(second, container));
        assertFalse(ViewUtils.isChildOf(first, container));
        // detach removes the view from whatever parent holds it, which leaves the container empty.
        ViewUtils.detach(second);
        assertEquals(0, container.getChildCount());
        ViewUtils.setIdentifier(first, 77);
        assertEquals(77, first.getId());
        assertEquals("GONE", ViewUtils.visibilityToString(View.GONE));
        // A value that is not a visibility constant maps to "unknown".
        assertEquals("unknown", ViewUtils.visibilityToString(42));
        assertEquals("LANDSCAPE", UiUtils.orientationName(Configuration.ORIENTATION_LANDSCAPE));
        // A square size, with width equal to height, counts as portrait.
        assertEquals(Configuration.ORIENTATION_PORTRAIT, UiUtils.compareOrientation(1080, 1080));
        // A null task is refused and the call returns false.
        assertFalse(UiUtils.post(null));
        CountDownLatch ran = new CountDownLatch(1);
        // The latch counts down only when the posted task actually runs, and the await below
        // allows up to two seconds for that.
        assertTrue(UiUtils.post(ran::countDown));
        assertTrue(ran.await(2, TimeUnit.SECONDS));
    }

    @Test
    public void deviceInfoTellsTabletsBySmallestWidth() {
        Context context = RuntimeEnvironment.getApplication();
        // The smallest-width qualifier decides the result: 600dp is a tablet and 599dp is not, so
        // 600 is the cut-off.
        RuntimeEnvironment.setQualifiers("sw600dp-port");
        assertTrue(DeviceInfo.isTablet(context));
        RuntimeEnvironment.setQualifiers("sw599dp");
        assertFalse(DeviceInfo.isTablet(context));
        // getStringValue returns the application's label as the package manager reports it.
        assertEquals(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString(),
                SecurityUtils.getStringValue(context));
    }
}
