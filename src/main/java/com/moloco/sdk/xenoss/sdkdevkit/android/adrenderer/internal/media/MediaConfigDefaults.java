/*
 * Exposes one shared default MediaConfig; getDefaultMediaConfig returns that same instance on
 * every call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import org.jetbrains.annotations.NotNull;

public final class MediaConfigDefaults {
    /**
     * Chunk size 512,000 (500 × 1024), streaming off, minimum duration 1.0 second, cleanup limit
     * 209,715,200 (200 × 1024 × 1024).
     */
    @NotNull
    public static final MediaConfig DEFAULT_MEDIA_CONFIG = new MediaConfig(
            /*chunkSize=*/ 500 * 1024,
            /*isStreamingEnabled=*/ false,
            /*minStreamingPlayableDurationOnTimeoutSecs=*/ 1.0,
            /*mediaCacheDiskCleanUpLimit=*/ 200 * 1024 * 1024
    );

    @NotNull
    public static final MediaConfig getDefaultMediaConfig() {
        return DEFAULT_MEDIA_CONFIG;
    }
}
