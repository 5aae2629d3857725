/*
 * Checks, under Robolectric, four helpers kept in this tree's own packages: a text view's line
 * height taken from a text appearance, a card view's reveal accessors and cache calls, a file key
 * with or without the modification time, and a power-of-two bitmap sample size. Each test builds
 * its object directly and asserts on returned values. The two view tests share one Material
 * Components themed context.
 */
package Quanorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ContextThemeWrapper;

import java.io.File;

import Obdanex.FileKeyer;
import Quamedex.InSampleSizeCalculator;
import Valleto.CircularRevealCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library pieces the tree carries under its own packages, against the served libraries. */
@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {

    /**
     * Material views read theme attributes when they are built, so the Robolectric application is
     * wrapped in a Material Components theme first.
     */
    private static Context materialContext() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
    }

    @Test
    public void lineHeightTextViewTakesTheLineHeightOfItsTextAppearance() {
        LineHeightTextView view = new LineHeightTextView(materialContext());
        // Material's own test style: a text appearance whose lineHeight is 200px.
        view.setTextAppearance(view.getContext(), com.google.android.material.R.style.TestStyleWithLineHeight);
        assertEquals(200, view.getLineHeight());
    }

    @Test
    public void circularRevealCardViewHandsItsRevealStateToTheHelper() {
        CircularRevealCardView card = new CircularRevealCardView(materialContext());
        // No reveal info has been set yet, so the getter returns null.
        assertNull(card.getRevealInfo());
        card.setCircularRevealScrimColor(0x80000000);
        assertEquals(0x80000000, card.getCircularRevealScrimColor());
        card.buildCircularRevealCache();
        card.destroyCircularRevealCache();
    }

    @Test
    public void fileKeyerAddsTheModificationTimeOnlyWhenAsked() {
        File missing = new File("/no/such/a.png");
        // A file that doesn't exist has a last-modified time of 0 under java.io.File, so the key
        // with the time ends in ":0". The key without it is the bare path.
        assertEquals("/no/such/a.png:0", new FileKeyer(true).key(missing, null));
        assertEquals("/no/such/a.png", new FileKeyer(false).key(missing, null));
    }

    @Test
    public void sampleSizeIsTheLargestPowerOfTwoThatKeepsTheRequestedSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // Sample size 4 turns 4000x3000 into 1000x750, still at least 500 each way. Size 8 would
        // give 500x375, which is under the 500 height. At the full requested size, 1 is the only
        // fit.
        assertEquals(4, InSampleSizeCalculator.INSTANCE.calculateInSampleSize(options, 500, 500));
        assertEquals(1, InSampleSizeCalculator.INSTANCE.calculateInSampleSize(options, 4000, 3000));
    }
}
