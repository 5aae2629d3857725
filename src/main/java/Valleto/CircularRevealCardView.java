/*
 * A Material card view that can be revealed through a circular clip. Drawing and opacity go to a
 * CircularRevealHelper, which clips or caches the content. The helper calls back into actualDraw
 * and actualIsOpaque to reach the card's own rendering. The reveal-info, scrim-colour and
 * overlay-drawable accessors forward directly to the same helper.
 */
package Valleto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

public class CircularRevealCardView extends MaterialCardView implements CircularRevealWidget {

    @NonNull
    private final CircularRevealHelper circularRevealHelper;

    public CircularRevealCardView(@NonNull Context context) {
        this(context, null);
    }

    public CircularRevealCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The final field is still null while the superclass constructor runs, so draw and
        // isOpaque fall back to the card's own behaviour until this assignment.
        circularRevealHelper = new CircularRevealHelper(this);
    }

    @Override
    public void draw(Canvas canvas) {
        if (circularRevealHelper != null) {
            // The helper decides whether to apply the reveal clip, scrim or cached bitmap, and
            // calls actualDraw for the real content.
            circularRevealHelper.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void actualDraw(Canvas canvas) {
        // Bypasses the overridden draw so the helper's callback does not recurse back into itself.
        super.draw(canvas);
    }

    @Override
    public void buildCircularRevealCache() {
        // Unlike draw and isOpaque, these delegations have no null guard and assume construction
        // has finished.
        circularRevealHelper.buildCircularRevealCache();
    }

    @Override
    public void destroyCircularRevealCache() {
        circularRevealHelper.destroyCircularRevealCache();
    }

    @Override
    public boolean actualIsOpaque() {
        // Reports the card's own opacity, which the helper can consult while no reveal is in
        // progress.
        return super.isOpaque();
    }

    @Override
    public boolean isOpaque() {
        // Once the helper exists, opacity comes from the helper instead of the card.
        if (circularRevealHelper != null) {
            return circularRevealHelper.isOpaque();
        } else {
            return super.isOpaque();
        }
    }

    @Override
    public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
        circularRevealHelper.setRevealInfo(revealInfo);
    }

    @Override
    @Nullable
    public CircularRevealWidget.RevealInfo getRevealInfo() {
        return circularRevealHelper.getRevealInfo();
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        circularRevealHelper.setCircularRevealScrimColor(color);
    }

    @Override
    @ColorInt
    public int getCircularRevealScrimColor() {
        return circularRevealHelper.getCircularRevealScrimColor();
    }

    @Override
    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        return circularRevealHelper.getCircularRevealOverlayDrawable();
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        circularRevealHelper.setCircularRevealOverlayDrawable(drawable);
    }
}
