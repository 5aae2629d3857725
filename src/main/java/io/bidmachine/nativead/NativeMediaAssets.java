/*
 * Read-only view of a native ad's media: icon and main image as a Uri or Drawable, and a video
 * Uri, each possibly null.
 */
package io.bidmachine.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

public interface NativeMediaAssets {

    @Nullable
    Uri getIconUri();

    @Nullable
    Drawable getIconDrawable();

    @Nullable
    Uri getMainImageUri();

    @Nullable
    Drawable getMainImageDrawable();

    @Nullable
    Uri getVideoUri();

}
