package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a source string to a non-null URL string, and declares no checked failure.
 */
public interface UrlResolver {
    @NotNull
    String resolveUrl(@NotNull String source);
}
