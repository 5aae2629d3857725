/*
 * Single-method contract deciding whether a given string is allowed.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import org.jetbrains.annotations.NotNull;

public interface UrlValidator {

    boolean isAllowed(@NotNull String str);
}
