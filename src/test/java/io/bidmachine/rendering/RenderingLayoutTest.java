/*
 * Checks how PercentRelativeLayout turns element layout models into view geometry. Each element's
 * ElementLayoutParams is applied to a PercentLayoutParams together with the full element list, so
 * side bindings can name other elements. The views are then added, measured exactly at 400 by 800
 * and laid out. The first test also initialises RenderingSdk and checks its user-agent provider;
 * the second measures repeatedly to check that a wrap-content view settles on its fraction.
 */
package io.bidmachine.rendering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import Mellera.RenderingSdk;
import io.bidmachine.rendering.internal.AdElement;
import io.bidmachine.rendering.internal.view.PercentRelativeLayout;
import io.bidmachine.rendering.model.ElementLayoutParams;
import io.bidmachine.rendering.model.ElementParams;
import io.bidmachine.rendering.model.SideBindParams;
import io.bidmachine.rendering.model.SideType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rendering library lays out an ad's elements from their layout model: fractions of the ad, bound side by side. */
@RunWith(RobolectricTestRunner.class)
public class RenderingLayoutTest {

    /**
     * Packs a name, a layout model and a view into an AdElement; the name is what another
     * element's SideBindParams refers to.
     */
    private static AdElement element(String name, ElementLayoutParams params, View view) {
        ElementParams elementParams = new ElementParams(name, params);
        return new AdElement() {
            @Override public ElementParams getParams() { return elementParams; }
            @Override public View getView() { return view; }
        };
    }

    @Test
    public void elementsAreSizedByFractionAndPlacedBySideBindings() {
        Context context = RuntimeEnvironment.getApplication();
        RenderingSdk.initialize(context);
        // The provider supplies the string that getUserAgent returns.
        RenderingSdk.setUserAgentProvider(() -> "agent");
        assertEquals("agent", RenderingSdk.getUserAgent());

        PercentRelativeLayout ad = new PercentRelativeLayout(context);
        List<AdElement> elements = new ArrayList<>();
        View image = new View(context);
        // Each view gets an id before the params are built, so the binding from button to image
        // has an id to point at.
        image.setId(View.generateViewId());
        View button = new View(context);
        button.setId(View.generateViewId());
        // image takes width 0.5 and height 0.25 of the ad, with left and top bound to the ad's own
        // edges, since no element is named: 0.5 × 400 = 200 wide and 0.25 × 800 = 200 high.
        elements.add(element("image", new ElementLayoutParams(0.5f, 0.25f, 0f, 0f, new float[4],
                new SideBindParams(null, SideType.Left), new SideBindParams(null, SideType.Top), null, null), image));
        // button is 0.25 × 400 = 100 wide, with its left bound to image's right and its top to
        // image's top.
        elements.add(element("button", new ElementLayoutParams(0.25f, 0.25f, 0f, 0f, new float[4],
                new SideBindParams("image", SideType.Right), new SideBindParams("image", SideType.Top), null, null), button));
        for (AdElement element : elements) {
            PercentRelativeLayout.PercentLayoutParams params = new PercentRelativeLayout.PercentLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The whole element list is passed so a binding by name, such as button's to image,
            // can find its target.
            params.applyElementParams(context, element.getParams().getLayoutParams(), elements);
            ad.addView(element.getView(), params);
        }

        // Exact 400 by 800 specs give the fractions a fixed base for the expected sizes.
        ad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        ad.layout(0, 0, 400, 800);

        assertEquals(200, image.getWidth());
        assertEquals(200, image.getHeight());
        assertEquals(100, button.getWidth());
        // image spans 0 to 200, so button's left edge should sit at 200.
        assertEquals(image.getRight(), button.getLeft());
        assertEquals(image.getTop(), button.getTop());
        assertTrue(image.getLeft() == 0 && image.getTop() == 0);
    }

    @Test
    public void aWrappedElementKeepsItsFractionOverRepeatedMeasures() {
        Context context = RuntimeEnvironment.getApplication();
        PercentRelativeLayout ad = new PercentRelativeLayout(context);
        android.widget.TextView label = new android.widget.TextView(context);
        label.setText("Install now");
        List<AdElement> elements = new ArrayList<>();
        elements.add(element("label", new ElementLayoutParams(0.5f, 1f, 0f, 0f, new float[4],
                new SideBindParams(null, SideType.Left), new SideBindParams(null, SideType.Top), null, null), label));
        // WRAP_CONTENT here, unlike MATCH_PARENT in the first test, makes the label's first
        // measure depend on its text.
        PercentRelativeLayout.PercentLayoutParams params = new PercentRelativeLayout.PercentLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.applyElementParams(context, elements.get(0).getParams().getLayoutParams(), elements);
        ad.addView(label, params);

        // Four passes are enough to see the first width, the changed second one and whether it
        // then stays the same.
        int[] widths = new int[4];
        for (int i = 0; i < widths.length; i++) {
            ad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            widths[i] = label.getMeasuredWidth();
        }
        // the first pass measures the wrapped width, the second halves it, and later ones keep it
        assertTrue(widths[1] > 0 && widths[1] < widths[0]);
        assertEquals(widths[1], widths[3]);
    }
}
