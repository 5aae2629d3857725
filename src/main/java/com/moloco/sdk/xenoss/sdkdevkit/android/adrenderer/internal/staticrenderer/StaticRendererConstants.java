/*
 * Holds a single public string constant, NAME, and no other members.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer;

import org.jetbrains.annotations.NotNull;

public final class StaticRendererConstants {
    @NotNull
    public static final String NAME = "StaticWebView";
}
