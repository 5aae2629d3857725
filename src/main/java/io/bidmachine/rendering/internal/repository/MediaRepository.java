/*
 * Loads a MediaSource as a Bitmap, a Uri or a String and reports the outcome through a typed
 * Callback whose success and error methods are both marked to run on the main thread.
 */
package io.bidmachine.rendering.internal.repository;

import io.bidmachine.rendering.model.LoadError;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.MainThread;

import io.bidmachine.rendering.model.MediaSource;

import org.jetbrains.annotations.NotNull;

public interface MediaRepository {

    void loadBitmap(@NotNull MediaSource mediaSource, @NotNull Callback<Bitmap> callback);

    void loadUri(@NotNull MediaSource mediaSource, @NotNull Callback<Uri> callback);

    void loadString(@NotNull MediaSource mediaSource, @NotNull Callback<String> callback);

    /**
     * SuccessType fixes the result type for each loader, while errors always arrive as a non-null
     * LoadError.
     */
    interface Callback<SuccessType> {

        @MainThread
        void onSuccess(SuccessType data);

        @MainThread
        void onError(@NotNull LoadError error);
    }
}
