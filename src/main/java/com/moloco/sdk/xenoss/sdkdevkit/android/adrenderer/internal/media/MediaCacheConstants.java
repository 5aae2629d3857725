/*
 * Holds one string constant naming the media cache.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import org.jetbrains.annotations.NotNull;

public final class MediaCacheConstants {
    @NotNull
    public static final String CACHE_NAME = "com.moloco.sdk.xenoss.sdkdevkit.android.cache";
}
