/*
 * Groups two timeout marker strings with a 5000 ms timeout and a retry limit of 10, the same
 * numbers ContentRangeConstants uses.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

public final class HttpTimeoutConstants {
    @NotNull
    public static final String HTTP_REQUEST_COMPLETE_TIMEOUT = "HTTP_REQUEST_COMPLETE_TIMEOUT";
    @NotNull
    public static final String HTTP_REQUEST_NOT_COMPLETE_TIMEOUT = "HTTP_REQUEST_NOT_COMPLETE_TIMEOUT";
    /**
     * 5000 milliseconds is five seconds.
     */
    public static final long TIMEOUT_MILLIS = 5000;
    public static final int MAX_RETRY_COUNT = 10;

    // Carries the @VisibleForTesting annotation; has no behaviour.
    @VisibleForTesting
    public static void timeoutAnnotations() {
    }
}
