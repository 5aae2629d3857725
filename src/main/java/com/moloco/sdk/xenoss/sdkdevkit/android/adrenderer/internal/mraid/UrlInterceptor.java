/*
 * Declares a single check that takes a URL and answers with a boolean.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import org.jetbrains.annotations.NotNull;

public interface UrlInterceptor {
    boolean intercept(@NotNull String url);
}
