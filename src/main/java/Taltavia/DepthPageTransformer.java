/*
 * Gives ViewPager2 pages a 3D depth effect: pages turn around the Y axis, fade, and shrink in
 * proportion to their distance from the centre. Position 0 is the settled page, and -1 and 1 are
 * its neighbours. Rotation, minimum alpha and scale step can be set through constructors or
 * setters, and transformPage reads them on each call.
 */
package Taltavia;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class DepthPageTransformer implements ViewPager2.PageTransformer {
    private float maxRotation = 25f;
    private float minAlpha = 0.5f;
    /**
     * Amount of scale lost per whole page of distance; 0.1 gives 0.9 at position plus or minus 1.
     */
    private float scaleFactor = 0.1f; // Độ co scale
    /**
     * Repeats the field defaults, so this gives rotation 25, alpha 0.5 and scale step 0.1.
     */
    public DepthPageTransformer() {
        this.maxRotation = 25f;
        this.minAlpha = 0.5f;
    }

    public DepthPageTransformer(float maxRotation, float minAlpha) {
        this.maxRotation = maxRotation;
        this.minAlpha = minAlpha;
    }

    public DepthPageTransformer(float maxRotation, float minAlpha, float scaleFactor) {
        this.maxRotation = maxRotation;
        this.minAlpha = minAlpha;
        this.scaleFactor = scaleFactor;
    }

    public void setMaxRotation(float maxRotation) {
        this.maxRotation = maxRotation;
    }
    public float getMaxRotation() {
        return maxRotation;
    }

    public void setMinAlpha(float minAlpha) {
        this.minAlpha = minAlpha;
    }
    public float getMinAlpha() {
        return minAlpha;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }
    public float getScaleFactor() {
        return scaleFactor;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        float rotation = 0f;
        float alpha = 1f;

        // Tăng độ sâu 3D
        view.setCameraDistance(20000 * view.getResources().getDisplayMetrics().density);

        // Pages more than one position away are hidden and returned from early, so their rotation
        // and scale stay as last set.
        if (Math.abs(position) > 1) {
            view.setAlpha(0f);
            return;
        }

        // Tính xoay Y
        if (position < 0) { // Page bên trái
            // With maxRotation 25, position -0.5 gives -12.5 degrees; the sign of the position
            // sets the direction.
            rotation = maxRotation * position; // Xoay theo hướng âm
            // Alpha rises linearly from minAlpha at -1 to 1 at 0; with minAlpha 0.5, position -0.5
            // gives 0.75.
            alpha = minAlpha + (1f - minAlpha) * (1f + position);
        } else if (position > 0) { // Page bên phải
            rotation = maxRotation * position; // Xoay theo hướng dương
            // Mirror of the left-side formula, so position 0.5 also gives 0.75; position 0 takes
            // neither branch and keeps rotation 0 and alpha 1.
            alpha = minAlpha + (1f - minAlpha) * (1f - position);
        }

        view.setRotationY(rotation);
        view.setAlpha(alpha);

        // Scale theo độ sâu
        float scale = 1f - Math.abs(position) * scaleFactor;
        // Position -0.5 with step 0.1 gives scale 0.95 on both axes; a step above 1 would make the
        // outer pages' scale negative.
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
