/*
 * Groups a retry limit of 10, a 5000 ms (five second) timeout and a marker string constant.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import org.jetbrains.annotations.NotNull;

public final class ContentRangeConstants {
    public static final int MAX_RETRY_COUNT = 10;
    public static final long TIMEOUT_MILLIS = 5000;
    @NotNull
    public static final String CONTENT_RANGE_NOT_AVAILABLE = "CONTENT_RANGE_NOT_AVAILABLE";
}
