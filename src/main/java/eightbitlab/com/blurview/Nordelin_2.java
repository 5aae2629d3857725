package eightbitlab.com.blurview;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

/**
 * Blur algorithm contract. Achakzai() tells callers whether the bitmap passed to Zenvirio
 * may be modified.
 */
public interface Nordelin_2 {
    /**
     * @param bitmap bitmap that needs to be blurred
     * @return the blurred bitmap
     */
    Bitmap Zenvirio(@NonNull Bitmap bitmap, float blurRadius);

    /**
     * Draw given bitmap onto the canvas
     */
    void Synenia(@NonNull Canvas canvas, @NonNull Bitmap bitmap);

    void destroy();

    /**
     * @return whether the algorithm can modify the given bitmap
     */
    boolean Achakzai();

    /**
     * Config which bitmaps should be used during blur process
     */
    @NonNull
    Bitmap.Config Nordelin();
}
