/*
 * Exposes the restoreContent and setAdContainer operations of NativeAdContainer as public static
 * calls that forward directly to the given container.
 */
package io.bidmachine.nativead.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class NativeAdContainerUtils {

    public static void restoreContent(@NonNull NativeAdContainer nativeAdContainer) {
        nativeAdContainer.restoreContent();
    }

    public static void setAdContainer(@NonNull NativeAdContainer nativeAdContainer,
                                      @NonNull ViewGroup adContainer) {
        nativeAdContainer.setAdContainer(adContainer);
    }

}
