package Taltavia;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ZoomPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.5f; // Màn nhỏ hơn khi active còn 50%



    @Override
    public void transformPage(@NonNull View page, float position) {
        // 👉 Ẩn hoàn toàn các item khác
        if (Math.abs(position) >= 1f) {
            page.setAlpha(0f);
            return;
        }

        // Shrinks with distance but never below MIN_SCALE: position 0.3 gives 0.7, and position
        // 0.6 gives 0.5.
        float scale = Math.max(1 - Math.abs(position), MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f); // item active là với alpha = 1
        // Dịch trái/phải
        float offset = page.getWidth() * (1-scale) / 2f;
        page.setTranslationX(position > 0 ? -offset : offset);
        if(scale==0.5f)
            page.setTranslationZ(-1f); // 👉 Đẩy nhỏ ra sau
        else
            page.setTranslationZ(0f);

        page.setRotation(-45f*position);
    }
}
