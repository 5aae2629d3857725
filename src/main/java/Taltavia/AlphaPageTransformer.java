package Taltavia;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Fades pages linearly from full opacity at the centre to minAlpha at one page away and beyond.
 * minAlpha is not range-checked.
 */
public class AlphaPageTransformer implements ViewPager2.PageTransformer {
    private static final float DEFAULT_MIN_ALPHA = 0.7f;
    private float minAlpha;

    public AlphaPageTransformer() {
        this.minAlpha = DEFAULT_MIN_ALPHA;
    }

    public AlphaPageTransformer(float minAlpha) {
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        // Scale nhẹ trục X
        view.setScaleX(0.999f);

        if (position < -1f) {   // Trang ở rất xa bên trái
            view.setAlpha(minAlpha);
        } else if (position <= 1f) {    // Trang đang trong phạm vi hiển thị [-1, 1]
            if (position < 0f) {    // Trang bên trái màn hình
                // With minAlpha 0.7, position -0.5 gives 0.7 + 0.3 * 0.5 = 0.85. The right-side
                // formula mirrors this one.
                view.setAlpha(minAlpha + (1f - minAlpha) * (position + 1f));
            } else {    // Trang bên phải màn hình
                view.setAlpha(minAlpha + (1f - minAlpha) * (1f - position));
            }
        } else {    // Trang ở rất xa bên phải
            view.setAlpha(minAlpha);
        }
    }
}
