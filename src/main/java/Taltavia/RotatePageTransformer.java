/*
 * Tilts ViewPager2 pages around a bottom corner as they slide. Pages left of centre pivot at the
 * bottom-left and pages right of centre at the bottom-right. The angle grows linearly to 15
 * degrees at one page of distance, and alpha falls to 0.7. Beyond one page the full tilt and 0.7
 * alpha hold, and the settled page is reset to a centred pivot and no rotation.
 */
package Taltavia;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class RotatePageTransformer implements ViewPager2.PageTransformer {
    /**
     * Tilt in degrees reached at position plus or minus 1 and held beyond it.
     */
    private static final float MAX_ROTATION = 15f;



    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setPivotX(0f);
            page.setPivotY(pageHeight);
            page.setRotation(-MAX_ROTATION);
            page.setAlpha(0.7f);
        } else if (position <= 0) { // [-1,0]
            page.setPivotX(0f);
            page.setPivotY(pageHeight);
            // Position -0.5 gives -7.5 degrees around the bottom-left corner, with alpha 0.7 + 0.5
            // * 0.3 = 0.85.
            page.setRotation(MAX_ROTATION * position);
            float alpha = 0.7f + (1 - Math.abs(position)) * (1 - 0.7f);
            page.setAlpha(alpha);
        } else if (position <= 1) { // (0,1]
            // Right-side pages pivot at the bottom-right, so position 0.5 turns 7.5 degrees around
            // that corner with alpha 0.85.
            page.setPivotX(pageWidth);
            page.setPivotY(pageHeight);
            page.setRotation(MAX_ROTATION * position);
            float alpha = 0.7f + (1 - Math.abs(position)) * (1 - 0.7f);
            page.setAlpha(alpha);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(pageWidth);
            page.setPivotY(pageHeight);
            page.setRotation(MAX_ROTATION);
            page.setAlpha(0.7f);
        }

// Reset the centered page to its initial state
        if (position == 0) {
            // Centre pivot for the settled page, so it does not keep the bottom-left pivot set
            // above.
            page.setPivotX(pageWidth / 2f);
            page.setPivotY(pageHeight / 2f);
            page.setRotation(0f);
            page.setAlpha(1f);
        }
    }
}
