/*
 * Declares cache operations on files: storing a file with its progress, deleting a file, removing
 * an entry by key, reading cache info and registering a listener.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface MediaCache {
    void delete(@NotNull File file);

    @NotNull
    CacheInfo info();

    void addListener(@NotNull CacheInfo.Listener listener);

    void remove(@NotNull CacheInfo.Key key);

    void store(@NotNull File file, @NotNull CacheInfo.Progress progress);
}
