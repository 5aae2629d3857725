/*
 * Writable side of NativeMediaAssets: the asset loader stores downloaded icon, main image and
 * video locations through these setters, along with the VAST request built from video markup.
 */
package io.bidmachine.nativead;

import android.graphics.Bitmap;
import android.net.Uri;

import io.bidmachine.iab.vast.VastRequest;

public interface MutableNativeMediaAssets extends NativeMediaAssets {

    void setIconBitmap(Bitmap bitmap);

    void setIconUri(Uri uri);

    void setMainImageBitmap(Bitmap bitmap);

    void setMainImageUri(Uri uri);

    void setVideoUri(Uri uri);

    /**
     * Set only when the video came from VAST markup rather than a direct video URL.
     */
    void setVastRequest(VastRequest vastRequest);

    VastRequest getVastRequest();

}
