/*
 * Shrinks ViewPager2 pages as they leave the centre, scaling both axes about the vertical middle
 * while the horizontal pivot slides from the right edge at position -1 to the left edge at +1.
 */
package Dranovik;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScalePageTransformer implements ViewPager2.PageTransformer {

    private static final float HALF = 0.5f;
    /**
     * Value a caller may pass to the constructor; minScale is the size of every page at one or
     * more positions from the centre.
     */
    public static final float DEFAULT_MIN_SCALE = 0.85f;
    private final float minScale;

    public ScalePageTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        // 设置缩放中心
        view.setPivotY(view.getHeight() / 2f);
        view.setPivotX(pageWidth / 2f);

        if (position < -1) { // [-Infinity,-1)
            // 页面已完全位于屏幕左侧之外
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            // Example with minScale 0.85 and position -0.5: scale is 0.5*0.15+0.85 = 0.925 and the
            // pivot sits at 0.75 of the width.
            if (position < 0) { // [-1,0)
                // 页面从中心移动到左侧
                float scaleFactor = (1 + position) * (1 - minScale) + minScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * ((-position) * HALF + HALF));
            } else { // [0,1]
                // 页面从中心移动到右侧
                float scaleFactor = (1 - position) * (1 - minScale) + minScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // At position 0 the pivot is half the width, and at 1 it is 0, matching the
                // off-screen branch so the pivot does not jump.
                view.setPivotX(pageWidth * ((1 - position) * HALF));
            }
        } else { // (1,+Infinity]
            // 页面已完全位于屏幕右侧之外
            view.setPivotX(0);
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        }
    }
}
