/*
 * Declares capture outcomes: a non-null Bitmap on success, or a no-argument error callback.
 */
package io.bidmachine.rendering.internal.screenshot;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface ScreenshotListener {

    void onCaptureSuccess(@NotNull final Bitmap bitmap);

    void onCaptureError();

}
