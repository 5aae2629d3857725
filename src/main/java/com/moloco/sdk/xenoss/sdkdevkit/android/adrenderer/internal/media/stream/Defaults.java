/*
 * Holds one shared CacheInfo.Progress built from two zero longs, plus a static getter that returns
 * that same instance on every call.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import org.jetbrains.annotations.NotNull;

public final class Defaults {
    @NotNull
    public static final CacheInfo.Progress Default = new CacheInfo.Progress(0L, 0L);

    @NotNull
    public static final CacheInfo.Progress getDefault() {
        return Default;
    }
}
