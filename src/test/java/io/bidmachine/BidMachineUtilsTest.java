package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Looper;

import io.bidmachine.core.CoreUtils;
import io.bidmachine.util.DurationRecorder;
import io.bidmachine.util.conversion.IntConverter;
import io.bidmachine.utils.version.Version;
import io.bidmachine.utils.version.VersionRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The helpers the BidMachine fragments rest on: converters, versions, CoreUtils, DurationRecorder. */
@RunWith(RobolectricTestRunner.class)
public class BidMachineUtilsTest {

    @Test
    public void convertersFallBackToTheDefault() {
        IntConverter converter = new IntConverter();
        assertEquals(Integer.valueOf(42), converter.toOrDefault("42", 7));
        assertEquals(Integer.valueOf(7), converter.toOrDefault("4.2", 7));
        assertEquals(Integer.valueOf(3), converter.toOrDefault((Object) 3.9, 7));
    }

    @Test
    public void versionRangesParseAndContain() {
        VersionRange range = VersionRange.parse("[21.0.0-23.0.0)");
        assertTrue(range.contains(Version.parse("22.1.0")));
        assertFalse(range.contains(Version.parse("23.0.0")));
    }

    @Test
    public void coreUtilsResolveTheActivityAndRunOnTheUiThread() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertSame(activity, CoreUtils.resolveContext(new ContextWrapper(activity)));
        assertEquals("b", CoreUtils.firstNonNull(null, "b"));
        boolean[] ran = new boolean[1];
        CoreUtils.runOnUiThread(() -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void durationRecorderKeepsSortedTimestamps() {
        DurationRecorder recorder = new DurationRecorder();
        assertNull(recorder.firstOrNull());
        recorder.record();
        recorder.record();
        assertEquals(2, recorder.size());
        assertTrue(recorder.valueAtOrZero(0) <= recorder.valueAtOrZero(1));
    }
}
