package eightbitlab.com.blurview;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

/**
 * A {@link Canvas} that draws onto the given bitmap.
 */
public class Synenia_2 extends Canvas {
    /**
     * The bitmap must be mutable, because Canvas rejects an immutable one.
     */
    public Synenia_2(@NonNull Bitmap originalBitmap) {
        super(originalBitmap);
    }
}
