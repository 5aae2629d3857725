package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Fetches a script for a source string, and may fail with IOException, which callers must handle.
 */
public interface ScriptFetcher {
    @NotNull
    String fetchScript(@NotNull String source) throws IOException;
}
