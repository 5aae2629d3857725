package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Turns a source string into a result string, and may fail with IOException, which callers must
 * handle.
 */
public interface ScriptEvaluator {
    @NotNull
    String evaluateScript(@NotNull String source) throws IOException;
}
