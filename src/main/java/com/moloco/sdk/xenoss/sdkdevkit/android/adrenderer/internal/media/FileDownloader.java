package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FileDownloader {
    /**
     * Suspend call that returns a MediaFetch.Result or the suspension marker, and may throw
     * DownloadException.
     */
    @Nullable
    Object download(@NotNull String mediaUrl, @NotNull File dest, @NotNull Continuation<? super MediaFetch.Result> continuation)
            throws DownloadException;
}
